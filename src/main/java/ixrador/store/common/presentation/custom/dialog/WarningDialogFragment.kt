/*
 * Shows a centered warning dialog that is configured only through the arguments Bundle built by
 * the companion's show and newInstance. onCreateView applies whether the dialog can be cancelled,
 * and onViewCreated reads the title, message, button mode, action label and request key. The
 * return button only dismisses. The action button can post an empty result on the FragmentManager
 * passed to show before it dismisses, so callers listen for the request key on that same manager.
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
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogWarningBinding

class WarningDialogFragment : BaseCenterDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(DialogWarningBinding::inflate)

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        // Scoping the provider to this dialog returns the same BaseViewModel while the dialog's
        // ViewModelStore is kept.
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root.also {
            // Set the cancellable property based on the value provided in the arguments
            isCancelable = arguments?.getBoolean(CAN_BE_DISMISSED_EXTRA_KEY, true) ?: true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = arguments?.getString(TITLE_EXTRA_KEY)
        binding.tvMessage.text = arguments?.getString(MESSAGE_EXTRA_KEY)
        // The return button stays visible unless the single-button flag is true, so missing
        // arguments or a missing key both leave it shown.
        binding.btnReturn.updateVisibility(
            arguments?.getBoolean(IS_SINGLE_BUTTON_EXTRA_KEY, false) != true
        )

        binding.btnReturn.setOnClickListener {
            // The analytics event fires only when the displayed message equals the
            // cancel-registration string resource. Other messages just dismiss.
            if (binding.tvMessage.text == getString(R.string.cancel_registration_message)) {
                amplitudeAnalyticsExecutor.trackEvent("Signup_PopupBack")
            }
            dismiss()
        }

        binding.btnAction.apply {
            text = arguments?.getString(ACTION_TITLE_EXTRA_KEY)
            // requireArguments throws if the dialog was created without a Bundle. A missing key
            // falls back to REQUEST_KEY.
            val requestKey = requireArguments().getString(REQUEST_KEY_EXTRA_KEY) ?: REQUEST_KEY
            setOnClickListener {
                // The flag is read at click time. A missing key gives false, although show passes
                // true by default.
                val shouldSendResult = arguments?.getBoolean(SHOULD_SEND_RESULT_EXTRA_KEY) ?: false
                if (shouldSendResult) {
                    // The result goes to parentFragmentManager, which is the manager the dialog
                    // was shown on, so the listener must be registered there under requestKey.
                    parentFragmentManager.setFragmentResult(requestKey, Bundle())
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * The same keys are used to write the Bundle in newInstance and to read it in the
         * lifecycle methods, so both sides must change together.
         */
        private const val TITLE_EXTRA_KEY = "title_extra_key"
        private const val MESSAGE_EXTRA_KEY = "message_extra_key"
        private const val CAN_BE_DISMISSED_EXTRA_KEY = "can_be_dismissed_extra_key"
        private const val IS_SINGLE_BUTTON_EXTRA_KEY = "is_single_button_extra_key"
        private const val REQUEST_KEY_EXTRA_KEY = "request_key_extra_key"
        private const val ACTION_TITLE_EXTRA_KEY = "action_title_extra_key"
        private const val SHOULD_SEND_RESULT_EXTRA_KEY = "should_send_result"
        /**
         * Kept public so callers that use the default can register their result listener with this
         * key.
         */
        const val REQUEST_KEY = "warning_dialog_fragment_request_key"

        /**
         * For example, show("T", "M", "OK", fm) gives two buttons and a cancelable dialog, and
         * pressing the action button posts a result on fm under REQUEST_KEY.
         */
        fun show(
            title: String,
            message: String,
            actionTitle: String,
            fragmentManager: FragmentManager,
            isSingleButton: Boolean = false,
            shouldSendResult: Boolean = true,
            requestKey: String = REQUEST_KEY,
            canBeDismissed: Boolean = true // Controls whether the dialog is cancelable
        ) {
            // The arguments are passed by position in newInstance's order, where isSingleButton
            // comes before actionTitle, so reordering either signature swaps values.
            newInstance(
                title,
                message,
                isSingleButton,
                actionTitle,
                shouldSendResult,
                requestKey,
                canBeDismissed
            )
                .show(fragmentManager, WarningDialogFragment::class.java.canonicalName)
        }

        private fun newInstance(
            title: String,
            message: String,
            isSingleButton: Boolean,
            actionTitle: String,
            shouldSendResult: Boolean,
            requestKey: String = REQUEST_KEY,
            canBeDismissed: Boolean
        ) = WarningDialogFragment().apply {
            // Values are stored in arguments so they survive fragment recreation, when the
            // fragment is rebuilt through its no-argument constructor.
            arguments = bundleOf(
                TITLE_EXTRA_KEY to title,
                MESSAGE_EXTRA_KEY to message,
                IS_SINGLE_BUTTON_EXTRA_KEY to isSingleButton,
                CAN_BE_DISMISSED_EXTRA_KEY to canBeDismissed,
                REQUEST_KEY_EXTRA_KEY to requestKey,
                ACTION_TITLE_EXTRA_KEY to actionTitle,
                SHOULD_SEND_RESULT_EXTRA_KEY to shouldSendResult
            )
        }
    }
}
