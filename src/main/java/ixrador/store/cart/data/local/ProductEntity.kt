/*
 * Maps a cart product between the Product model and its row in the products table, keyed by id.
 * fromProduct copies fifteen Product fields into the row, and toProduct builds a Product back from
 * those same fields. Any Product parameter not named here takes its constructor default on the way
 * back. ProductWithOffers calls toProduct and pairs the result with the product's stored offers.
 */
package ixrador.store.cart.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import ixrador.store.common.model.common.Image
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer

/**
 * A cart product, one row per item id; its offers live in the offers table, keyed by this id.
 * Product's transient UI state (totalQuantity, isNotifiedOrNot, suppliersPrices) is not stored.
 */
@Entity(tableName = "products")
data class ProductEntity(
    val bestSupplierPrice: Offer? = null,
    val companyName: String? = null,
    val companyCode: String? = null,
    val currencyName: String? = null,
    val currencyCode: String? = null,
    val description: String? = null,
    val descriptionAr: String? = null,
    val divisionThumbnailImage: Image? = null,
    @PrimaryKey
    val id: String,
    val image: Image? = null,
    val isFeatured: Boolean = false,
    val priceBeforeDiscount: Double = 0.0,
    val quota: Int? = null,
    val divisionCode: String? = null,
    val isIxradorSupplier: Boolean = false,
) {

    /**
     * This is the inverse of fromProduct for the fifteen columns, so those values survive a save
     * and read back unchanged.
     */
    fun toProduct() = Product(
        bestSupplierPrice = bestSupplierPrice,
        companyName = companyName,
        companyCode = companyCode,
        currencyName = currencyName,
        currencyCode = currencyCode,
        description = description,
        descriptionAr = descriptionAr,
        divisionThumbnailImage = divisionThumbnailImage,
        id = id,
        image = image,
        isFeatured = isFeatured,
        priceBeforeDiscount = priceBeforeDiscount,
        quota = quota,
        divisionCode = divisionCode,
        isIxradorSupplier = isIxradorSupplier
    )

    companion object {
        // bestSupplierPrice is kept as a whole Offer inside this row, apart from the offers table.
        // Nothing here keeps it equal to the offers stored for the same id.
        fun fromProduct(product: Product) = product.run {
            ProductEntity(
                bestSupplierPrice = bestSupplierPrice,
                companyName = companyName,
                companyCode = companyCode,
                currencyName = currencyName,
                currencyCode = currencyCode,
                description = description,
                descriptionAr = descriptionAr,
                divisionThumbnailImage = divisionThumbnailImage,
                id = id,
                image = image,
                isFeatured = isFeatured,
                priceBeforeDiscount = priceBeforeDiscount,
                quota = quota,
                divisionCode = divisionCode,
                isIxradorSupplier = isIxradorSupplier
            )
        }
    }
}
