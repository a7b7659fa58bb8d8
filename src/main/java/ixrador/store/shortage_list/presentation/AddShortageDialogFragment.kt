/*
 * Shows a centered dialog where the user sets a shortage quantity for one item, steps it with plus
 * and minus buttons, marks it express and submits it through the view model. The count field and
 * viewModel.itemCount stay in sync: the buttons write text into the field, and a text watcher
 * copies any parseable integer back into the view model. Callers open the dialog with show, which
 * puts the item id in the arguments. After a successful add, it posts an empty fragment result
 * under REQUEST_KEY and dismisses itself.
 */
package ixrador.store.shortage_list.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogAddShortageBinding
import ixrador.store.shortage_list.model.Shortage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AddShortageDialogFragment : BaseCenterDialogFragment<AddShortageViewModel>() {

    val binding by viewBinding(DialogAddShortageBinding::inflate)

    override fun initViewModel(savedInstanceState: Bundle?): AddShortageViewModel {
        return getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The field is seeded before the watcher is attached, so this initial setText does not
            // feed back into itemCount.
            etItemCount.setText(viewModel.itemCount.toString())
            btnGoBack.setOnClickListener {
                dismiss()
            }
            etItemCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Text that does not parse, such as "" or "-", leaves itemCount at its last
                    // valid value, so clearing "12" keeps 12.
                    s?.toString()?.toIntOrNull().let {
                        if (it != null) viewModel.itemCount = it
                    }
                }
            })
            // If the dialog was created without show, this is null and the Shortage gets a null
            // itemId.
            val uid = arguments?.getString(ITEM_ID_KEY)
            btnAdd.setOnClickListener {
                // Ignore taps while the count field holds no valid number
                val shortageCount = etItemCount.text.toString().toIntOrNull() ?: return@setOnClickListener
                val isExpress = switchExpress.isChecked
                viewModel.addShortage(
                    Shortage(
                        quantity = shortageCount,
                        isZoneZero = isExpress,
                        itemId = uid
                    )
                )
            }
            flButtonAdd.setOnClickListener {
                // Both step buttons go through the field and let the watcher update itemCount, so
                // 3 becomes "4" and then itemCount 4. Nothing here clamps the value, so minus
                // turns 0 into -1.
                etItemCount.setText((viewModel.itemCount + 1).toString())
            }
            flButtonMinus.setOnClickListener {
                etItemCount.setText((viewModel.itemCount - 1).toString())
            }
        }
        initObservers()
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Each emission reports success to the parent fragment manager before closing the
            // dialog.
            viewModel.shortageAdded.collect {
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf())
                dismiss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The add button stays disabled while a request is loading, which blocks repeated
            // submissions.
            viewModel.isLoading.collect { loading ->
                binding.btnAdd.updateEnabledWithAlpha(!loading)
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "add_shortage_request_key"
        private const val ITEM_ID_KEY = "item_id_key"

        fun show(itemId: String, fragmentManager: FragmentManager) {
            val dialog = AddShortageDialogFragment().apply {
                arguments = bundleOf(ITEM_ID_KEY to itemId)
            }
            dialog.show(fragmentManager, AddShortageDialogFragment::class.java.canonicalName)
        }
    }
}
