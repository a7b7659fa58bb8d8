/*
 * Shows a full-screen terms page whose agree button stays disabled until the agreement box is
 * checked, then reports agreement to the caller through a fragment result with an empty bundle.
 * Back navigation, checkbox changes and agreeing each log an analytics event first.
 */
package ixrador.store.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentTermsDetailsBinding

class TermsDetailsFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding: FragmentTermsDetailsBinding by viewBinding(
        FragmentTermsDetailsBinding::inflate
    )

    /**
     * Supplies a plain BaseViewModel with no logic specific to this screen.
     */
    override fun initViewModel(savedInstanceState: Bundle?) = BaseViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The agree button is only enabled while the checkbox is checked
            btnAgree.updateEnabledWithAlpha(cbIAgree.isChecked)

            // Debounced so that rapid repeated taps do not log several events or navigate up more
            // than once.
            ivBack.setOnClickWithDebounce {

                amplitudeAnalyticsExecutor.trackEvent("AMPage_Back")
                findNavController().navigateUp()
            }

            cbIAgree.setOnCheckedChangeListener { compoundButton, b ->
                amplitudeAnalyticsExecutor.trackEvent("AMPage_Checkbox")

                btnAgree.updateEnabledWithAlpha(b)
            }

            btnAgree.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("AMPage_Agree")
                // The bundle is empty, so receiving this key is itself the signal. The fragment
                // does not close itself here.
                setFragmentResult(
                    "terms_agreed_request_key_details", bundleOf()
                )
            }

        }
    }
}
