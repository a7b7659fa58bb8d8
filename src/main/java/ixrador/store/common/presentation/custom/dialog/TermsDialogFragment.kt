/*
 * Shows a centered dialog that cannot be cancelled and only closes once the user ticks a checkbox
 * and presses agree. The checkbox decides whether the agree button is enabled, and links in the
 * description ask the parent fragment to open the terms details. Agreeing posts an empty result
 * under "terms_agreed_request_key" through the parent fragment, then dismisses. Each link click,
 * checkbox toggle and agree press also sends an analytics event.
 */
package ixrador.store.common.presentation.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ixrador.store.common.extension.makeLinks
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.presentation.base.BaseCenterDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogTermsBinding
import ixrador.store.home.HomeFragment

class TermsDialogFragment : BaseCenterDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(DialogTermsBinding::inflate)

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the button to match the checkbox's current state before any listener exists; the
        // listener below only covers later toggles.
        binding.btnAgree.updateEnabledWithAlpha(binding.cbIAgree.isChecked)

        // Back presses and outside taps are ignored, so pressing agree is the only way to close
        // the dialog.
        this.isCancelable = false

        val linkClickListener = { _: View ->
            amplitudeAnalyticsExecutor.trackEvent("AMPopup_T&C")
            navigateToTermsDetails()
        }

        // Both the English and Arabic link texts open the terms details
        binding.tvIAgreeDescription.makeLinks(
            TERMS_OF_USE_ENG to linkClickListener,
            TERMS_OF_USE_ARAB to linkClickListener
        )


        binding.cbIAgree.setOnCheckedChangeListener { _, isChecked ->
            amplitudeAnalyticsExecutor.trackEvent("AMPopup_Checkbox")
            binding.btnAgree.updateEnabledWithAlpha(isChecked)
        }

        binding.btnAgree.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("AMPopup_Agree")
            // The Fragment extension posts to the parent's own parentFragmentManager, so a
            // listener the parent registered with its setFragmentResultListener extension receives
            // it.
            requireParentFragment().setFragmentResult("terms_agreed_request_key", bundleOf())
            dismiss()
        }
    }

    /**
     * For any parent other than HomeFragment, a link click only records the analytics event.
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private fun navigateToTermsDetails() {
        if (requireParentFragment() is HomeFragment) {
            val parentHomeFragment = (requireParentFragment() as HomeFragment)
            parentHomeFragment.launchTermsDetails()
        }
    }

    companion object {
        private const val TERMS_OF_USE_ENG = "TERMS OF USE"
        private const val TERMS_OF_USE_ARAB = "شروط الاستخدام"
    }
}
