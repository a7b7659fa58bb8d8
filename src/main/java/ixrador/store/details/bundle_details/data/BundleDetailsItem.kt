package ixrador.store.details.bundle_details.data

import ixrador.store.common.model.bundle.DiscountedItem
import ixrador.store.common.model.bundle.RequiredItem
import ixrador.store.common.model.common.Image

/**
 * Not sealed: the bundle models DiscountedItem and RequiredItem, in another package, implement it
 * too. Each list item kind keeps its source bundle entry beside the shared display fields.
 */
interface BundleDetailsItem {
    val itemId: String
    /**
     * Nullable, so a row may have no currency, company or image to show.
     */
    val currencyName: String?
    val companyName: String?
    val image: Image?
    val itemDescription: String

    data class RequiredListItem(
        val requiredItem: RequiredItem,
        override val itemId: String,
        override val currencyName: String?,
        override val companyName: String?,
        override val image: Image?,
        override val itemDescription: String
    ) : BundleDetailsItem

    /**
     * Holds the DiscountedItem it was built from, so the row can reach data beyond the shared
     * fields.
     */
    data class DiscountedListItem(
        val discountedItem: DiscountedItem,
        override val itemId: String,
        override val currencyName: String?,
        override val companyName: String?,
        override val image: Image?,
        override val itemDescription: String
    ) : BundleDetailsItem
}
