/*
 * Shows a centered dialog with a single message and a close button, and can report the close back
 * to the caller as a fragment result. show() is the entry point: newInstance packs the message and
 * the sendResult flag into the fragment arguments. onViewCreated reads them back to fill in the
 * text. On close, it uses the flag to decide whether to post an empty result under REQUEST_KEY
 * before dismissing.
 */
package ixrador.store.common.presentation.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogErrorBinding

class ErrorDialogFragment : BaseCenterDialogFragment<BaseViewModel>() {

    // region View Binding
    private val binding by viewBinding(DialogErrorBinding::inflate)
    // endregion

    // region Companion Object
    companion object {

        // region Constants
        private const val MESSAGE_EXTRA_KEY = "message_extra_key"
        // These are keys for the arguments bundle. Values passed through arguments are kept by the
        // fragment framework when the dialog is recreated, unlike plain constructor fields.
        private const val SEND_RESULT_EXTRA_KEY = "send_result_extra_key"
        // endregion

        // region Result Key
        const val REQUEST_KEY =
            "error_request_key"
        // endregion

        // region Public Methods
        fun show(
            message: String,
            fragmentManager: FragmentManager,
            sendResult: Boolean = false
        ): ErrorDialogFragment {
            // The canonical class name is used as the tag, so a caller can look up the shown
            // dialog with findFragmentByTag.
            return newInstance(message, sendResult).also {
                it.show(fragmentManager, ErrorDialogFragment::class.java.canonicalName)
            }
        }
        // endregion

        // region Private Methods
        private fun newInstance(message: String, sendResult: Boolean): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                arguments = bundleOf(
                    MESSAGE_EXTRA_KEY to message,
                    SEND_RESULT_EXTRA_KEY to sendResult
                )
            }
        }
        // endregion
    }
    // endregion

    // region Overrides
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        // No screen-specific state is needed, so a plain BaseViewModel scoped to this fragment
        // satisfies the base class.
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The binding root is a ConstraintLayout, which is why the return type is narrowed from
        // View.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // With no arguments, the text is set to null and the message view shows nothing.
            tvMessage.text = arguments?.getString(MESSAGE_EXTRA_KEY)
            btnClose.setOnClickListener {
                // Notify the caller only when a result was requested
                if (arguments?.getBoolean(SEND_RESULT_EXTRA_KEY, false) == true) {
                    setFragmentResult(REQUEST_KEY, bundleOf())
                }
                // Dismissal happens after any result is posted, whether or not one was sent.
                dismiss()
            }
        }
    }
    // endregion
}
