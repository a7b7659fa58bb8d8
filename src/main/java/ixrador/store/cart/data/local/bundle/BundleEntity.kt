/*
 * Stores cart bundles as rows of the Room table "bundles" and converts them to and from the
 * BundleItem model. fromBundleItem builds a row from a model before it is saved, and toBundleItem
 * rebuilds the model when a row is read back. Both copy every field by position.
 */
package ixrador.store.cart.data.local.bundle

import androidx.room.Entity
import androidx.room.PrimaryKey
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.DiscountedItem
import ixrador.store.common.model.bundle.RequiredItem
import ixrador.store.common.model.common.Image

/**
 * id is the primary key, so each bundle id maps to at most one row. sortingHubCode and
 * availableBundleQuantity have no defaults and must always be passed.
 */
@Entity(tableName = "bundles")
data class BundleEntity(
    val bundleDiscountPercent: Double = 0.0,
    val bundlePriceAfterDiscount: Double = 0.0,
    val bundlePriceBeforeDiscount: Double = 0.0,
    val bundleSupplierName: String = "",
    val bundleType: Int = 0,
    val deliveryZone: Int? = null,
    val currencyName: String? = null,
    val description: String = "",
    val discountedItems: List<DiscountedItem> = emptyList(),
    val hasBonusItems: Boolean = false,
    @PrimaryKey
    val id: Int,
    val image: Image? = null,
    val isIxradorSupplier: Boolean = false,
    val itemsCount: Int = 0,
    val quantity: Int = 0,
    val publicPrice: Double = 0.0,
    val requiredItems: List<RequiredItem> = emptyList(),
    val suppliersDiscountPercent: Double = 0.0,
    var modificationDate: String? = null,
    val sortingHubCode: String,
    val availableBundleQuantity: Int,
) {
    /**
     * Arguments are positional, so they must follow BundleItem's constructor order, where
     * availableBundleQuantity comes right after quantity instead of last as in this class.
     * Swapping two Int or Double arguments would still compile but silently mix up values.
     */
    fun toBundleItem() = this.run {
        BundleItem(
            bundleDiscountPercent,
            bundlePriceAfterDiscount,
            bundlePriceBeforeDiscount,
            bundleSupplierName,
            bundleType,
            deliveryZone,
            currencyName,
            description,
            discountedItems,
            hasBonusItems,
            id,
            image,
            isIxradorSupplier,
            itemsCount,
            quantity,
            availableBundleQuantity,
            publicPrice,
            requiredItems,
            suppliersDiscountPercent,
            modificationDate,
            sortingHubCode
        )
    }

    companion object {
        /**
         * Follows this class's own parameter order, with availableBundleQuantity last. orEmpty
         * turns a null sortingHubCode into an empty string for the non-null field.
         */
        fun fromBundleItem(bundle: BundleItem) = bundle.run {
            BundleEntity(
                bundleDiscountPercent,
                bundlePriceAfterDiscount,
                bundlePriceBeforeDiscount,
                bundleSupplierName,
                bundleType,
                deliveryZone,
                currencyName,
                description,
                discountedItems,
                hasBonusItems,
                id,
                image,
                isIxradorSupplier,
                itemsCount,
                quantity,
                publicPrice,
                requiredItems,
                suppliersDiscountPercent,
                modificationDate,
                sortingHubCode.orEmpty(),
                availableBundleQuantity
            )
        }
    }
}
