/*
 * Builds the More tab's menu. onViewCreated gives each row a debounced click that navigates
 * through MoreFragmentDirections, fills the category list from the session's lookups, and shows
 * the app's version. The chosen country is kept in PreferencesManager, with Country.EGYPT used
 * whenever none is stored. The country sheet sends a new choice back as a fragment result, which
 * is saved and then drawn by showCountry.
 */
package ixrador.store.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.setupLanguageButton
import ixrador.store.common.extension.showSimplePopupWindow
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.Country
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentMoreBinding
import ixrador.store.offers.viewholder.ViewHolderSelectedItems
import org.koin.android.ext.android.inject

/**
 * The More tab's first screen: the catalogue's categories (from the lookups), bundles, hot deals,
 * suppliers, about us, the country and the language, and the app's version.
 */
class MoreFragment : BaseFragment<BaseViewModel>() {

    /**
     * viewModels() gives a plain BaseViewModel scoped to this fragment, because the screen keeps
     * no state of its own in it.
     */
    override val viewModel: BaseViewModel by viewModels()
    private val binding by viewBinding(FragmentMoreBinding::inflate)
    /**
     * Koin's inject resolves on first use; the session is read only by setUpCategories, for its
     * lookups.
     */
    private val sessionManager: SessionManager by inject()
    private val preferencesManager: PreferencesManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpCategories()
        with(binding) {
            tvBundles.setOnClickWithDebounce {
                navigate(MoreFragmentDirections.actionMenuMoreToBundlesFragment())
            }
            tvHotDeals.setOnClickWithDebounce {
                // Hot deals reuse the search results screen with a request limited to featured
                // items, so shouldShowBundles keeps its default of true and no alternative name is
                // passed.
                navigate(MoreFragmentDirections.actionMenuMoreToSearchResultsFragment(ShopperRequest(isFeatured = true)))
            }
            tvSupplier.setOnClickWithDebounce {
                navigate(MoreFragmentDirections.actionMenuMoreToSupplierFragment())
            }
            tvAboutUs.setOnClickWithDebounce {
                navigate(MoreFragmentDirections.actionMenuMoreToAboutUsFragment())
            }
            changeCountryView.setOnClickWithDebounce {
                // The sheet opens with the current country preselected, or Egypt when none is
                // stored; showNumberCode keeps its default of false, so no number codes are shown
                // here.
                navigate(MoreFragmentDirections.actionGlobalChangeCountryBottomSheetFragment(preferencesManager.country ?: Country.EGYPT))
            }
            ivInfoCountryChange.setOnClickWithDebounce {
                it.showSimplePopupWindow(getString(R.string.country_tooltip_text), {})
            }
            ivFacebook.setOnClickWithDebounce { openCountryLink(Country::facebookLink) }
            ivInstagram.setOnClickWithDebounce { openCountryLink(Country::instgramLink) }
            ivLinkedIn.setOnClickWithDebounce { openCountryLink(Country::linkdinLink) }
            tvLanguage.setupLanguageButton(amplitudeAnalyticsExecutor, cleverTapAnalyticsExecutor)
            // Flags 0 read only the basic package info of this app's own package, which is enough
            // for both version fields.
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            // Fills the placeholders with versionName and the long version code as text, for
            // example "2.3.1" and "231".
            tvAppVersion.text = getString(
                R.string.version_placeholders,
                packageInfo.versionName,
                PackageInfoCompat.getLongVersionCode(packageInfo).toString()
            )
        }
        // Draws the stored country right away, so the row is filled before any result comes back
        // from the sheet.
        showCountry(preferencesManager.country ?: Country.EGYPT)
        // A result bundle without a parcelable Country is ignored. Otherwise the preference is
        // saved before the row is redrawn, so later link taps and later openings of the sheet use
        // the new country.
        setFragmentResultListener(ChangeCountryBottomSheetFragment.REQUEST_KEY) { _, bundle ->
            val country = bundle.getProperParcelable(ChangeCountryBottomSheetFragment.SELECTED_RESULT_KEY, Country::class.java)
                ?: return@setFragmentResultListener
            preferencesManager.country = country
            showCountry(country)
        }
    }

    /** Opens the selected country's page that [link] names. */
    private fun openCountryLink(link: (Country) -> String) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link(preferencesManager.country ?: Country.EGYPT))))

    private fun showCountry(country: Country) {
        // countryName is a string resource id, so the name follows the app's current language.
        binding.tvCountryName.text = getString(country.countryName)
        // Tanzania is served in English only, as on the log-in screen.
        binding.tvLanguage.updateVisibility(country != Country.TANZANIA)
    }

    /** Each category opens the search results of its division. */
    private fun setUpCategories() {
        // When lookups is null the list is empty and no category rows appear. The divisions are
        // read once here, so later changes to the lookups do not refresh the rows.
        val divisions = sessionManager.lookups?.divisions.orEmpty()
        binding.rvCategories.adapter = RecycleAdaptor(
            viewHolderProvider = { parent, _ ->
                ViewHolderSelectedItems(layoutInflater, parent, { name ->
                    val division = divisions.firstOrNull { it.name == name } ?: return@ViewHolderSelectedItems
                    navigate(
                        MoreFragmentDirections.actionMenuMoreToSearchResultsFragment(
                            ShopperRequest(divisionCodes = listOf(division.code))
                        )
                    )
                }, R.drawable.ic_category)
            },
            arrayListInstructions = ArrayList(divisions.map { it.name })
        )
    }
}
