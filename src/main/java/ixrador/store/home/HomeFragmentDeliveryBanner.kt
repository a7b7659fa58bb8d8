/*
 * Fills the delivery banner and the most-sold heading with names that the view model looks up from
 * the saved govCode and areaCode.
 */
package ixrador.store.home

import ixrador.store.R

internal fun HomeFragment.updateDeliveryBanner() {
    binding.tvDeliveryGovRegion.text = getString(
        R.string.delivering,
        viewModel.getGov(preferencesManager.govCode),
        viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode),
    )
    // The heading uses only the region name, put into the most_sell format string.
    binding.tvMostSell.text = String.format(
        getString(R.string.most_sell),
        viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode),
    )
}
