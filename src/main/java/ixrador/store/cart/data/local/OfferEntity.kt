/*
 * Maps one supplier offer of a cart product between the Offer model and its Room row in the offers
 * table. fromOffer builds a row from an Offer plus the owning product's id, and toOffer turns a
 * stored row back into an Offer. ProductWithOffers calls toOffer for each offer it reads with a
 * product. The two mappings copy the same seventeen fields by hand, so a field added to one side
 * must be added to the other too, or it is lost on a save and read back.
 */
package ixrador.store.cart.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import ixrador.store.common.model.product_details.Offer

/**
 * One supplier's offer for a cart product. The pair of item id and supplier id is the key, so
 * inserting the same pair again replaces the stored offer; deleting the product deletes its
 * offers.
 */
@Entity(
    tableName = "offers",
    primaryKeys = ["itemId", "supplierId"],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["id"],
            childColumns = ["itemId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class OfferEntity(
    val itemId: String,
    val availableQuantity: Int,
    val discountPercent: Double,
    val priceAfterDiscount: Double,
    val supplierId: Int,
    val supplierName: String? = null,
    val supplierNameAr: String? = null,
    val vatAmount: Double,
    val currencyCode: String? = null,
    val currencyName: String? = null,
    val priceBeforeDiscount: Double,
    val quantity: Int = 0,
    val deliveryZone: Int? = null,
    val isBest: Boolean,
    val modificationDate: String? = null,
    val isIxradorSupplier: Boolean,
    val sortingHubCode: String? = null,
    val isFulfilledByIxrador: Boolean,
) {

    /**
     * Copies every column except itemId, so the resulting Offer holds nothing that ties it back to
     * its product row.
     */
    fun toOffer() = Offer(
        availableQuantity = availableQuantity,
        discountPercent = discountPercent,
        priceAfterDiscount = priceAfterDiscount,
        supplierId = supplierId,
        supplierName = supplierName,
        supplierNameAr = supplierNameAr,
        vatAmount = vatAmount,
        currencyCode = currencyCode,
        currencyName = currencyName,
        priceBeforeDiscount = priceBeforeDiscount,
        quantity = quantity,
        deliveryZone = deliveryZone,
        isBest = isBest,
        modificationDate = modificationDate,
        isIxradorSupplier = isIxradorSupplier,
        sortingHubCode = sortingHubCode,
        isFulfilledByIxrador = isFulfilledByIxrador
    )

    companion object {
        // itemId comes from the caller, not from the offer. Because of the foreign key it has to
        // match the id of a products row, and deleting that product removes this row as well.
        fun fromOffer(offer: Offer, itemId: String) = offer.run {
            OfferEntity(
                itemId = itemId,
                availableQuantity = availableQuantity,
                discountPercent = discountPercent,
                priceAfterDiscount = priceAfterDiscount,
                supplierId = supplierId,
                supplierName = supplierName,
                supplierNameAr = supplierNameAr,
                vatAmount = vatAmount,
                currencyCode = currencyCode,
                currencyName = currencyName,
                priceBeforeDiscount = priceBeforeDiscount,
                quantity = quantity,
                deliveryZone = deliveryZone,
                isBest = isBest,
                modificationDate = modificationDate,
                isIxradorSupplier = isIxradorSupplier,
                sortingHubCode = sortingHubCode,
                isFulfilledByIxrador = isFulfilledByIxrador
            )
        }
    }
}
