/*
 * Shows a shipment support screen whose controls follow two navigation flags: one goes to the
 * request-number label and the other to the return-items entry. Back and Cancel both pop the back
 * stack. Return Items navigates to the request-return destination. Return Policy adds country and
 * language parameters from PreferencesManager to a policy URL and opens it.
 */
package ixrador.store.support.supportshipment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentSupportWithShipmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SupportWithShipmentFragment : BaseFragment<SupportWithShipmentViewModel>() {

    private val binding by viewBinding(FragmentSupportWithShipmentBinding::inflate)
    override val viewModel by viewModel<SupportWithShipmentViewModel>()
    /**
     * Read lazily from the fragment arguments on first access, and in this class it is touched
     * only from onViewCreated, when the arguments are already set.
     */
    private val args: SupportWithShipmentFragmentArgs by navArgs()
    private val preferencesManager: PreferencesManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayoutCompat {
        // The return type requires the binding's root view to be a LinearLayoutCompat. The view
        // comes from the binding, not from the inflater.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Both flags reach updateVisibility, here in infix form and at the return-items entry
            // as a normal call, and each defaults to false when the caller omits it.
            tvRequestNumber updateVisibility args.isRequestSubmitted
            ivBack.setOnClickListener { findNavController().popBackStack() }
            tvCancel.setOnClickListener { findNavController().popBackStack() }
            tvReturnItems.apply {
                setOnClickListener {
                    findNavController().navigate(
                        SupportWithShipmentFragmentDirections
                            .actionSupportWithShipmentToRequestReturnFragment2()
                    )
                }
                updateVisibility(args.isReturn)
            }
            tvReturnPolicy.setOnClickListener {
                var link = "https://shop.example/#/home/content/refund-policy"
                link = addCountryAndLanguageToLink(link)
                openLink(link)
            }
        }
    }

    /**
     * Appends the query to the link as given and lowercases the country's alpha3Name, so for
     * alpha3Name "DEU" and lang "de" the result ends in "?country=deu&language=de".
     */
    private fun addCountryAndLanguageToLink(link: String): String =
        "${link}?country=${
            preferencesManager.country?.alpha3Name?.lowercase()
        }&language=${preferencesManager.shortLanguage.lang}"

    // Falls back to a Custom Tab when no activity handles the VIEW intent
    private fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link) })
        } catch (e: ActivityNotFoundException) {
            // The failure is only logged before the fallback, so it is not rethrown to the click
            // handler.
            Timber.e(e)
            CustomTabsIntent.Builder().build().apply {
                launchUrl(requireActivity(), Uri.parse(link))
            }
        }
    }
}
