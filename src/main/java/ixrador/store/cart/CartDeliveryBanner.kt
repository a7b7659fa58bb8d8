package ixrador.store.cart

import ixrador.store.R

/** Renders the 'Delivering to <gov>, <region>' banner from the stored gov and area codes. */
internal fun CartFragment.updateDeliveryBanner() {
    // The region lookup needs the gov code too, so an area code is resolved only within its gov.
    binding.tvDeliveryGovRegion.text = getString(
        R.string.delivering,
        viewModel.getGov(preferencesManager.govCode),
        viewModel.getRegion(preferencesManager.govCode, preferencesManager.areaCode)
    )
}
