/*
 * Converts between cart items and order models in both directions. From cart to order, each offer
 * becomes either a flat short line tagged with the product id, or a Supplier nested under one
 * OrderItemLine per product. From order to cart, each OrderItemLine rebuilds a Product plus one
 * Offer per supplier, filling missing supplier numbers with zero.
 */
package ixrador.store.domain

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.arabicToEnglishFormat
import ixrador.store.common.model.aggregate.OrderItemLineShort
import ixrador.store.common.model.common.Image
import ixrador.store.common.model.ordering.OrderItemLine
import ixrador.store.common.model.ordering.Supplier
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer

/**
 * Output order follows input order, so two cart items with 3 and 1 offers give 4 short lines, and
 * an empty list gives an empty list.
 */
fun cartItemsToShortItemLines(cartItems: List<CartItem>): List<OrderItemLineShort> {
    val shortItemLines = mutableListOf<OrderItemLineShort>()
    for (cartItem in cartItems) {
        shortItemLines.addAll(cartItemToShortItemLines(cartItem))
    }
    return shortItemLines
}

fun cartItemToShortItemLines(cartItem: CartItem): List<OrderItemLineShort> {
    return cartItem.offers.map { offer ->
        offerToShortItemLine(offer, cartItem.product.id)
    }
}

/**
 * modifiedDate is passed through unconverted, unlike offerToSupplier, which runs it through
 * arabicToEnglishFormat.
 */
fun offerToShortItemLine(offer: Offer, productId: String): OrderItemLineShort {
    return OrderItemLineShort(
        priceAfterDiscount = offer.priceAfterDiscount,
        quantity = offer.quantity,
        vatAmount = offer.vatAmount,
        supplierId = offer.supplierId,
        itemId = productId,
        modifiedDate = offer.modificationDate
    )
}

/**
 * Each cart item becomes one OrderItemLine with one Supplier per offer, in offer order.
 */
fun cartItemsToItemLines(cartItems: List<CartItem>): List<OrderItemLine> {
    return cartItems.map { cartItem ->
        OrderItemLine(
            itemId = cartItem.product.id,
            suppliers = cartItem.offers.map { offerToSupplier(it) }
        )
    }
}

/**
 * A null sortingHubCode becomes an empty string, while a null modificationDate stays null.
 */
fun offerToSupplier(offer: Offer): Supplier {
    return Supplier(
        quantity = offer.quantity,
        supplierId = offer.supplierId,
        modificationDate = offer.modificationDate?.arabicToEnglishFormat(),
        sortingHubCode = offer.sortingHubCode ?: "",
        isIxradorSupplier = offer.isIxradorSupplier,
        isFulfilledByIxrador = offer.isFulfilledByIxrador
    )
}

fun itemLinesToCartItems(itemLines: List<OrderItemLine>): List<CartItem> {
    return itemLines.map { itemLine ->
        itemLineToCartItem(itemLine)
    }
}

/**
 * supplierToOffer runs twice per supplier, once here and once for offers, so bestSupplierPrice is
 * a separate Offer object from the matching entry in the cart item's offers. It is null when no
 * supplier has isBest true.
 */
fun itemLineToCartItem(itemLine: OrderItemLine): CartItem {
    val product = Product(
        id = itemLine.itemId,
        isFeatured = itemLine.isFeatured ?: false,
        // first offer marked as best, if any
        bestSupplierPrice = itemLine.suppliers.map { supplier -> supplierToOffer(supplier, itemLine) }.firstOrNull { it.isBest },
        quota = itemLine.quota,
        priceBeforeDiscount = itemLine.priceBeforeDiscount,
        image = itemLine.image?.copy(),
        divisionThumbnailImage = itemLine.divisionThumbnailImage?.copy(),
        description = itemLine.itemDescription,
        currencyName = itemLine.currencyName,
        companyName = itemLine.companyName,
        companyCode = itemLine.companyCode
    )
    return CartItem(
        product = product,
        offers = itemLine.suppliers.map { supplier -> supplierToOffer(supplier, itemLine) }
    )
}

/**
 * Missing supplier numbers default to 0 or 0.0, and isBest defaults to false. currencyName and
 * priceBeforeDiscount come from the line rather than the supplier, so every offer of one line
 * shares them.
 */
fun supplierToOffer(supplier: Supplier, orderItemLine: OrderItemLine): Offer {
    return Offer(
        availableQuantity = supplier.availableQuantity ?: 0,
        discountPercent = supplier.discountPercent ?: 0.0,
        priceAfterDiscount = supplier.priceAfterDiscount ?: 0.0,
        supplierId = supplier.supplierId,
        supplierName = supplier.supplierName,
        vatAmount = supplier.vatAmount ?: 0.0,
        currencyName = orderItemLine.currencyName,
        priceBeforeDiscount = orderItemLine.priceBeforeDiscount,
        quantity = supplier.quantity,
        deliveryZone = supplier.deliveryZone,
        isBest = supplier.isBest ?: false,
        modificationDate = supplier.modificationDate,
        isIxradorSupplier = supplier.isIxradorSupplier,
        sortingHubCode = supplier.sortingHubCode,
        isFulfilledByIxrador = supplier.isFulfilledByIxrador
    )
}
