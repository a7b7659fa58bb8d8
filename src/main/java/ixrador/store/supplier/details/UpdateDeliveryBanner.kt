/*
 * Sets the delivery banner text from the names that viewModel.getGov and getRegion return for the
 * saved govCode and areaCode.
 */
package ixrador.store.supplier.details

import ixrador.store.R

internal fun SupplierDetailsFragment.updateDeliveryBanner() {
    binding.tvDeliveryGovRegion.text = getString(
        R.string.delivering,
        viewModel.getGov(preferencesManager.govCode),
        viewModel.getRegion(
            preferencesManager.govCode,
            preferencesManager.areaCode
        )
    )
}
