package ixrador.store.details.item_details

import ixrador.store.R

class DeliveryBannerSetup(
    private val fragment: ItemDetailsFragment
) : suspend (Any?) -> Unit {
    // The received value is ignored; the banner text is rebuilt from the saved gov and area codes.
    override suspend fun invoke(p1: Any?) {
        with(fragment.binding) {
            val delivering: Array<out Any> = arrayOf(
                fragment.viewModel.getGov(fragment.preferencesManager.govCode),
                fragment.viewModel.getRegion(fragment.preferencesManager.govCode, fragment.preferencesManager.areaCode)
            )
            // Gov and region fill the delivering string's placeholders in that order, so swapping
            // them swaps the text.
            tvDeliveryGovRegion.text = fragment.getString(R.string.delivering, *delivering)
        }
    }
}
