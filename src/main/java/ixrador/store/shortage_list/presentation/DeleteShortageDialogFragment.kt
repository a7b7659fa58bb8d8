/*
 * Confirmation dialog for deleting shortages. Go Back only closes it, while Delete Items posts a
 * fragment result under REQUEST_KEY and then closes. Because show adds the dialog to the given
 * manager, that same manager receives the result, so the caller must register a listener for
 * REQUEST_KEY there. The result carries no data; it only signals that the user confirmed.
 */
package ixrador.store.shortage_list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogDeleteShortageBinding

class DeleteShortageDialogFragment :
    BaseCenterDialogFragment<BaseViewModel>() {

    companion object {

        const val REQUEST_KEY = "delete_shortage_request_key"

        /**
         * Uses the class's canonical name as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager) {
            DeleteShortageDialogFragment()
                .show(fragmentManager, DeleteShortageDialogFragment::class.java.canonicalName)
        }
    }

    /**
     * A plain BaseViewModel is enough because the dialog keeps no state of its own.
     */
    override fun initViewModel(savedInstanceState: Bundle?) = BaseViewModel()

    private val binding by viewBinding(DialogDeleteShortageBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnGoBack.setOnClickListener { dismiss() }
            btnDeleteItems.setOnClickListener {
                // Sends an empty Bundle because listeners only need the key to know the user
                // confirmed.
                parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
                dismiss()
            }
        }
    }

}
