/*
 * Stores cart products and their supplier offers in a Room database and reads them back as domain
 * models, either once through suspend calls or continuously as Flows. Base converts each Product
 * or Offer into an entity on the way in and maps entity rows back on the way out. Each offer row
 * is linked to its product through the product's id. Every suspend call runs its DAO work on the
 * io dispatcher.
 */
package ixrador.store.cart.data.local

import androidx.room.withTransaction

import ixrador.store.cart.data.model.CartItem
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.local.AppDatabase
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface CartLocalDataSource {

    class Base(
        private val database: AppDatabase,
        private val cartDao: CartDao,
        private val offersDao: OfferDao,
        private val dispatchers: CustomDispatchers
    ) : CartLocalDataSource {

        override suspend fun addCartItems(cartItems: List<CartItem>) =
            withContext(dispatchers.io) {
                // For each item, the product is written first and then one offer row per offer,
                // each carrying that product's id; an empty list writes nothing.
                cartItems.forEach {
                    insertProduct(it.product)
                    for (offer in it.offers)
                        insertOffer(offer, it.product.id)
                }
            }

        override suspend fun replaceCartItems(cartItems: List<CartItem>) =
            withContext(dispatchers.io) {
                // The clear and the re-insert run in one Room transaction, so they commit or roll
                // back together rather than leaving a half-rebuilt cart.
                database.withTransaction {
                    deleteAllProducts()
                    addCartItems(cartItems)
                }
            }

        override suspend fun getCartItem(itemId: String): CartItem? =
            withContext(dispatchers.io) { cartDao.get(itemId).toCartItem() }

        override suspend fun getAllCartItems() =
            withContext(dispatchers.io) { cartDao.getAll().map { it.toCartItem() } }

        /**
         * Not suspending and with no dispatcher switch here: the DAO flow is returned as is, and
         * every list it emits is converted row by row into CartItems.
         */
        override fun getAllCartItemsFlow() =
            cartDao.getAllFlow().map { it.map { product -> product.toCartItem() } }

        override suspend fun insertProduct(product: Product) =
            withContext(dispatchers.io) { cartDao.insert(ProductEntity.fromProduct(product)) }

        override suspend fun deleteProduct(itemId: String) =
            withContext(dispatchers.io) { cartDao.delete(itemId) }

        override suspend fun deleteAllProducts() =
            withContext(dispatchers.io) { cartDao.deleteAll() }

        /**
         * The offer is stored under the given itemId rather than any id inside the offer itself.
         */
        override suspend fun insertOffer(offer: Offer, itemId: String) =
            withContext(dispatchers.io) { offersDao.insert(OfferEntity.fromOffer(offer, itemId)) }

        /**
         * Offers are looked up by the pair of item id and supplier id, which is also the key used
         * by deleteOffer.
         */
        override suspend fun containsOffer(itemId: String, supplierId: Int) =
            withContext(dispatchers.io) { offersDao.contains(itemId, supplierId) }

        override suspend fun deleteOffer(itemId: String, supplierId: Int) =
            withContext(dispatchers.io) { offersDao.delete(itemId, supplierId) }

        override fun getOffersFlow(itemId: String) =
            offersDao.getOffersFlow(itemId).map { it.map { offer -> offer.toOffer() } }

        override suspend fun getOffers(itemId: String) =
            withContext(dispatchers.io) { offersDao.getOffers(itemId).map { offer -> offer.toOffer() } }
    }

    /**
     * Inserts all [cartItems] into the cart table.
     *
     */
    suspend fun addCartItems(cartItems: List<CartItem>)

    /**
     * Deletes all products inner the cart table and inserts all [cartItems].
     *
     */
    suspend fun replaceCartItems(cartItems: List<CartItem>)

    /**
     * Returns null when no cart item matches itemId.
     */
    suspend fun getCartItem(itemId: String): CartItem?

    suspend fun getAllCartItems(): List<CartItem>

    /**
     * Emits the full cart again each time the DAO flow emits, rather than individual changes.
     */
    fun getAllCartItemsFlow(): Flow<List<CartItem>>

    suspend fun insertProduct(product: Product)

    suspend fun deleteProduct(itemId: String)

    suspend fun deleteAllProducts()

    suspend fun insertOffer(offer: Offer, itemId: String)

    /**
     * True when an offer from this supplier is stored for the item.
     */
    suspend fun containsOffer(itemId: String, supplierId: Int): Boolean

    suspend fun deleteOffer(itemId: String, supplierId: Int)

    fun getOffersFlow(itemId: String): Flow<List<Offer>>

    suspend fun getOffers(itemId: String): List<Offer>

}
