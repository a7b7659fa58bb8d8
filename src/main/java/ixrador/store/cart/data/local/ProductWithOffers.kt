package ixrador.store.cart.data.local

import androidx.room.Embedded
import androidx.room.Relation
import ixrador.store.cart.data.model.CartItem

/**
 * A cart product read together with its stored offers, as the cart DAO returns it.
 */
data class ProductWithOffers(
    @Embedded
    val product: ProductEntity,
    @Relation(parentColumn = "id", entityColumn = "itemId")
    val offers: List<OfferEntity>
) {

    /**
     * A product with no stored offers gives an empty offer list. The offers keep the order Room
     * reads them in, since the relation sets none.
     */
    fun toCartItem() = CartItem(product.toProduct(), offers.map { it.toOffer() })
}
