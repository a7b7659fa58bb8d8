/*
 * Shows a centered dialog whose title, message and action label come from its arguments, plus a
 * button that dials the support number stored in the session configuration. Callers go through
 * show, which has newInstance pack every option into the arguments Bundle so the values survive
 * recreation. The view reads them back in onCreateView and onViewCreated. Pressing the action
 * button posts a fragment result on the activity's fragment manager under ACTION_DOCUMENT before
 * dismissing, so listeners have to register there rather than on a child manager.
 */
package ixrador.store.common.presentation.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.getDialCall
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.InActiveDialogBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * KoinComponent is what lets the field initializer below fetch SessionManager with get().
 */
class InActiveDialogFragment : BaseCenterDialogFragment<BaseViewModel>(), KoinComponent {

    private val binding by viewBinding(InActiveDialogBinding::inflate)

    /**
     * The view model comes from a plain ViewModelProvider scoped to this fragment, with no factory
     * passed, so BaseViewModel is built by the default factory.
     */
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    /**
     * This is resolved from Koin when the fragment object is constructed, so a SessionManager
     * binding has to exist before the dialog is created.
     */
    private val sessionManager: SessionManager = get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // Cancelability is re-read from the arguments each time the view is created. With no
        // arguments or no key it falls back to true, so back press and outside touches close the
        // dialog.
        isCancelable = arguments?.getBoolean(CAN_BE_DISMISSED_EXTRA_KEY, true) ?: true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.text = arguments?.getString(TITLE_EXTRA_KEY)
            tvMessage.text = arguments?.getString(MESSAGE_EXTRA_KEY)
            btnCallSupport.setOnClickListener {
                // With no configuration or no number, an empty string goes to getDialCall, and the
                // dialog closes right after either way.
                requireActivity().getDialCall(sessionManager.getConfiguration()?.orderingIxradorContactPhoneNumber?:"")
                dismiss()
            }
            btnAction.apply {
                text = arguments?.getString(ACTION_TITLE_EXTRA_KEY)
                setOnClickListener {
                    // The result Bundle holds one Boolean under ACTION_TITLE_EXTRA_KEY. It is true
                    // only when the action title equals the got_it string resource: a dialog shown
                    // with that label reports true, and any other label reports false.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        ACTION_DOCUMENT,
                        bundleOf(ACTION_TITLE_EXTRA_KEY to (arguments?.getString(ACTION_TITLE_EXTRA_KEY) == getString(R.string.got_it)))
                    )
                    dismiss()
                }
            }
        }
    }

    companion object {

        private const val REQUEST_KEY_EXTRA_KEY = "request_key_extra_key"
        private const val TITLE_EXTRA_KEY = "title_extra_key"
        private const val IS_SINGLE_BUTTON_EXTRA_KEY = "is_single_button_extra_key"
        private const val MESSAGE_EXTRA_KEY = "message_extra_key"
        private const val CAN_BE_DISMISSED_EXTRA_KEY = "can_be_dismissed_extra_key"
        private const val SHOULD_SEND_RESULT_EXTRA_KEY = "should_send_result"
        const val ACTION_TITLE_EXTRA_KEY = "action_title_extra_key"

        /**
         * This is the fragment-result key the action button posts under, on the activity's
         * supportFragmentManager.
         */
        const val ACTION_DOCUMENT = "ACTION_DOCUMENT"

        const val REQUEST_KEY = "warning_dialog_fragment_request_key"

        /**
         * The defaults let callers pass only the title, message, action title and manager. The
         * dialog is added with the class's canonical name as its tag.
         */
        fun show(
            title: String,
            message: String,
            actionTitle: String,
            fragmentManager: FragmentManager,
            isSingleButton: Boolean = false,
            shouldSendResult: Boolean = true,
            requestKey: String = REQUEST_KEY,
            canBeDismissed: Boolean = true
        ) {
            // newInstance takes isSingleButton before actionTitle, the reverse of show's order, so
            // positional arguments here have to follow newInstance's signature.
            newInstance(
                title, message, isSingleButton,actionTitle, shouldSendResult, requestKey, canBeDismissed
            ).show(fragmentManager, InActiveDialogFragment::class.java.canonicalName)
        }

        private fun newInstance(
            title: String,
            message: String,
            isSingleButton: Boolean,
            actionTitle: String,
            shouldSendResult: Boolean,
            requestKey: String = REQUEST_KEY,
            canBeDismissed: Boolean
        ): InActiveDialogFragment {
            return InActiveDialogFragment().apply {
                arguments = bundleOf(
                    TITLE_EXTRA_KEY to title,
                    MESSAGE_EXTRA_KEY to message,
                    IS_SINGLE_BUTTON_EXTRA_KEY to isSingleButton,
                    CAN_BE_DISMISSED_EXTRA_KEY to canBeDismissed,
                    REQUEST_KEY_EXTRA_KEY to requestKey,
                    ACTION_TITLE_EXTRA_KEY to actionTitle,
                    SHOULD_SEND_RESULT_EXTRA_KEY to shouldSendResult,
                )
            }
        }

    }

}
