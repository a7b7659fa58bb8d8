/*
 * Fills the delivery banner with the view model's gov and region names for the stored govCode and
 * areaCode.
 */
package ixrador.store.search

import ixrador.store.R

internal fun SearchResultsFragment.showDeliveryBanner() {
    binding.tvDeliveryGovRegion.text = getString(
        R.string.delivering,
        viewModel.getGov(preferencesManager.govCode),
        viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode)
    )
}
