/*
 * Reports cart quantities for a product, either overall or for one offer.
 */
package ixrador.store.cart.data

import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer

interface CartQuantityCallback {
    fun getCartItemTotalQuantity(product: Product): Int
    fun getCartOfferQuantity(product: Product, offer: Offer): Int
}
