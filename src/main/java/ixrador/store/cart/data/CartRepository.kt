/*
 * Keeps the shopping cart in local storage and moves it to and from the server. The cart is
 * products with per-supplier offers, plus bundles. Base runs local reads and writes on the IO
 * dispatcher against CartLocalDataSource and BundleLocalDataSource, and for logged-in users it
 * also edits the recently deleted sets held by PreferencesManager. loadAndCacheRemoteCart pulls
 * the server cart through AggregateDataSource, signs its image URLs, replaces the local tables and
 * saves a snapshot. syncCart and putMyCartAndGetOrderSummary build one SyncCartRequest from the
 * local lines and the recorded deletions, and clear those deletions only after the server answers
 * with errorCode 0.
 */
package ixrador.store.cart.data

import android.util.Log

import ixrador.store.cart.data.local.CartLocalDataSource
import ixrador.store.cart.data.local.bundle.BundleLocalDataSource
import ixrador.store.cart.data.local.item_message.ItemMessagesDataSource
import ixrador.store.cart.data.local.item_message.ItemMessagesEntity
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.DeletedItemLine
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.data.model.SyncCartRequest
import ixrador.store.cart.data.remote.CartRemoteDataSource
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.arabicToEnglishFormat
import ixrador.store.common.data.remote.aggregate.AggregateDataSource
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.general.Resource
import ixrador.store.common.model.aggregate.OrderItemLineShort
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.ordering.BundleCartLine
import ixrador.store.common.model.ordering.ItemMessage
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.DateHelper
import ixrador.store.domain.SignImageUseCase
import ixrador.store.domain.cartItemToShortItemLines
import ixrador.store.domain.cartItemsToItemLines
import ixrador.store.domain.itemLinesToCartItems

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.component.KoinComponent

import timber.log.Timber

/**
 * Callers see the cart only through this contract. In Base, every suspend member switches to
 * dispatchers.io, while each Flow member hands back the data source's flow with no context switch,
 * so that flow runs wherever it is collected.
 */
interface CartRepository {
    suspend fun getLocalCartItem(itemId: String): CartItem?
    suspend fun getLocalCartItems(): List<CartItem>
    fun getLocalCartItemsFlow(): Flow<List<CartItem>>
    suspend fun addOrUpdateCartItem(cartItem: CartItem)
    suspend fun addOrUpdateCartItems(cartItems: List<CartItem>)
    suspend fun deleteCartItem(itemId: String)
    suspend fun deleteCartItems(itemIds: List<String>)
    suspend fun addOrUpdateOffer(offer: Offer, itemId: String)
    suspend fun getItemOffers(itemId: String): List<Offer>
    fun getItemOffersFlow(itemId: String): Flow<List<Offer>>
    suspend fun deleteOffer(itemId: String, offer: Offer)
    suspend fun replaceCartItems(cartItems: List<CartItem>)
    suspend fun clearCart()
    suspend fun loadAndCacheRemoteCart(): Resource<Unit>
    suspend fun syncCart(): Resource<Unit>
    suspend fun putMyCartAndGetOrderSummary(): Resource<OrderSummary>
    fun wereCartItemsChanged(
        oldCartItems: List<CartItem>,
        newCartItems: List<CartItem>
    ): Boolean

    fun wereBundlesChanged(oldBundles: List<BundleItem>, newBundles: List<BundleItem>): Boolean

    suspend fun getLocalBundle(itemId: Int): BundleItem
    suspend fun getLocalBundles(): List<BundleItem>
    fun getLocalBundlesFlow(): Flow<List<BundleItem>>
    suspend fun addOrUpdateBundle(bundle: BundleItem)
    suspend fun addOrUpdateBundles(bundles: List<BundleItem>)
    suspend fun deleteBundle(itemId: Int)
    suspend fun deleteBundles(itemIds: List<Int>)
    suspend fun replaceBundles(bundles: List<BundleItem>)

    suspend fun insertItemsMessages(itemsMessagesList: List<ItemMessagesEntity>)

    suspend fun replaceItemsMessages(itemsMessagesList: List<ItemMessagesEntity>)

    fun getAllItemsMessages(): Flow<List<ItemMessage>>

    suspend fun deleteAllItemsMessages()

    /**
     * bundleLocalDataSource is internal rather than private, so code in the same module that holds
     * this instance can use it, such as the job objects created below with this@Base.
     */
    class Base(
        private val cartLocalDataSource: CartLocalDataSource,
        private val cartRemoteDataSource: CartRemoteDataSource,
        private val aggregateDataSource: AggregateDataSource,
        private val preferencesManager: PreferencesManager,
        private val sessionManager: SessionManager,
        private val dispatchers: CustomDispatchers,
        private val signImageUseCase: SignImageUseCase,
        internal val bundleLocalDataSource: BundleLocalDataSource,
        private val itemMessagesDataSource: ItemMessagesDataSource
    ) : CartRepository,
        KoinComponent {

        // This serialises the two cart uploads and the local changes that record deletions
        // within this instance only.
        private val mutex = Mutex()

        // Returns the data source's nullable lookup unchanged; unlike the write methods, these
        // reads take no lock.
        override suspend fun getLocalCartItem(itemId: String): CartItem? =
            withContext(dispatchers.io) {
                cartLocalDataSource.getCartItem(itemId)
            }

        override suspend fun getLocalCartItems(): List<CartItem> = withContext(dispatchers.io) {
            cartLocalDataSource.getAllCartItems()
        }

        // No withContext here: a Flow is cold, so the dispatcher is chosen by whoever collects it.
        override fun getLocalCartItemsFlow(): Flow<List<CartItem>> =
            cartLocalDataSource.getAllCartItemsFlow()

        // Saves the product row first, then handles each offer in cartItem.offers one at a time.
        // Offers stored for suppliers not listed in cartItem are left untouched. Everything runs
        // under the mutex, so the offer writes and the recently deleted bookkeeping cannot
        // interleave with a deletion or an upload in this instance.
        override suspend fun addOrUpdateCartItem(cartItem: CartItem) {
            withContext(dispatchers.io) {
                mutex.withLock {
                    cartLocalDataSource.insertProduct(cartItem.product)
                    // One GMT timestamp is taken per call, so every offer saved and every deletion
                    // recorded in this call carries the same date.
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH)
                    val dateString = DateHelper.getDateHelperInString(calendar)
                    for (offer in cartItem.offers) {
                        if (offer.quantity > 0) {
                            // This sets the date on the caller's own Offer object before it is
                            // stored, so the caller sees the new modificationDate afterwards.
                            offer.modificationDate = dateString.arabicToEnglishFormat()
                            cartLocalDataSource.insertOffer(offer, cartItem.product.id)
                            // Only the product id is passed, and this runs once for each positive
                            // offer, so a product with two positive offers triggers two removals.
                            removeFromRecentlyDeletedIfNeeded(cartItem.product.id)
                        } else {
                            // A quantity of zero or below counts as a removal of that supplier's
                            // offer, and the product id and supplier id pair is recorded as
                            // deleted with dateString.
                            cartLocalDataSource.deleteOffer(cartItem.product.id, offer.supplierId)
                            addToRecentlyDeletedIfNeeded(cartItem.product.id, offer.supplierId, dateString)
                        }
                    }

                    // A product without any offer left is removed from the cart
                    val offers = cartLocalDataSource.getOffers(cartItem.product.id)
                    // Example: offers {supplier 3: qty 2, supplier 7: qty 0} store supplier 3,
                    // delete supplier 7 and keep the product. If both quantities are 0, the stored
                    // list ends up empty and the product is deleted too.
                    if (offers.isEmpty()) {
                        cartLocalDataSource.deleteProduct(cartItem.product.id)
                    }
                }
            }
        }

        // Hands the whole list and this instance to AddOrUpdateCartItemsJob on the IO dispatcher.
        // No lock is taken at this level, unlike addOrUpdateCartItem.
        override suspend fun addOrUpdateCartItems(cartItems: List<CartItem>) =
            withContext(dispatchers.io) {
                AddOrUpdateCartItemsJob(cartItems, this@Base).run()
            }

        // Removes a whole product with all its offers, and records its lines as deleted when the
        // user is logged in.
        override suspend fun deleteCartItem(itemId: String) = withContext(dispatchers.io) {
            mutex.withLock {
                // The item has to be read before deleteProduct, because the deleted lines are
                // built from the stored row. If nothing is stored for itemId, the !! throws
                // NullPointerException before anything is deleted.
                val item = cartItemToShortItemLines(cartLocalDataSource.getCartItem(itemId)!!)
                cartLocalDataSource.deleteProduct(itemId)
                addToRecentlyDeletedIfNeeded(item)
                Unit
            }
        }

        // Delegates the batch to DeleteCartItemsJob with this instance. No lock is taken here.
        override suspend fun deleteCartItems(itemIds: List<String>) = withContext(dispatchers.io) {
            DeleteCartItemsJob(itemIds, this@Base).run()
        }

        // Stores the offer exactly as given. It takes no lock, sets no timestamp, inserts no
        // product and leaves the recently deleted sets alone.
        override suspend fun addOrUpdateOffer(offer: Offer, itemId: String) =
            withContext(dispatchers.io) {
                cartLocalDataSource.insertOffer(offer, itemId)
            }

        override suspend fun getItemOffers(itemId: String): List<Offer> =
            withContext(dispatchers.io) {
                cartLocalDataSource.getOffers(itemId)
            }

        override fun getItemOffersFlow(itemId: String): Flow<List<Offer>> =
            cartLocalDataSource.getOffersFlow(itemId)

        // Deletes one supplier's offer, records the pair with a GMT date string, and drops the
        // product once no offer is left. Example: with offers from suppliers 3 and 7, deleting 7
        // keeps the product; deleting 3 afterwards removes it.
        override suspend fun deleteOffer(itemId: String, offer: Offer) =
            withContext(dispatchers.io) {
                mutex.withLock {
                    cartLocalDataSource.deleteOffer(itemId, offer.supplierId)
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
                    val dateString = DateHelper.getDateHelperInString(calendar)
                    addToRecentlyDeletedIfNeeded(itemId, offer.supplierId, dateString)
                    val offers = cartLocalDataSource.getOffers(itemId)
                    if (offers.isEmpty()) {
                        cartLocalDataSource.deleteProduct(itemId)
                    }
                }
            }

        // Replaces the stored cart wholesale without taking the mutex. Afterwards, any product
        // that still has a positive offer is taken out of the recently deleted set, so a later
        // sync does not report it as removed.
        override suspend fun replaceCartItems(cartItems: List<CartItem>) =
            withContext(dispatchers.io) {
                cartLocalDataSource.replaceCartItems(cartItems)

                cartItems.forEach { cartItem ->
                    cartItem.offers.forEach { offer ->
                        if (offer.quantity > 0) {
                            // This runs once per positive offer, not once per product. Example: a
                            // product with offers of quantity 2 and 1 calls removal twice; an
                            // offer of quantity 0 calls nothing.
                            removeFromRecentlyDeletedIfNeeded(cartItem.product.id)
                        }
                    }
                }
            }

        // Deleted lines are only remembered for logged-in users so they can be synced later
        private fun addToRecentlyDeletedIfNeeded(
            productId: String,
            supplierId: Int,
            modificationDate: String
        ) {
            if (sessionManager.isLoggedIn) {
                preferencesManager.addRecentlyDeletedItemLine(
                    DeletedItemLine(
                        productId,
                        supplierId,
                        modificationDate = modificationDate
                    )
                )
            }
        }

        // Builds one DeletedItemLine per short line, each stamped with a fresh GMT date. It then
        // stores them all in one call instead of adding them one at a time.
        private fun addToRecentlyDeletedIfNeeded(orderItemLines: List<OrderItemLineShort>) {
            if (sessionManager.isLoggedIn) {
                preferencesManager.addRecentlyDeletedItemLines(orderItemLines.map {
                    DeletedItemLine(
                        it.itemId,
                        it.supplierId,
                        DateHelper.getDateHelperInString(
                            Calendar.getInstance(
                                TimeZone.getTimeZone("GMT"),
                                Locale.US
                            )
                        )
                    )
                }.toHashSet())
            }
        }

        // Removal goes by item id alone, with no supplier id, and is skipped for users who are not
        // logged in.
        private fun removeFromRecentlyDeletedIfNeeded(itemId: String) {
            if (sessionManager.isLoggedIn) {
                preferencesManager.removeRecentlyDeletedItemLine(itemId)
            }
        }

        // Internal, unlike the private item-line helpers, so module code holding this instance can
        // call it. It turns the bundle into its deleted form with toDeletedItem before removing
        // it.
        internal fun removeFromRecentlyDeletedIfNeeded(bundle: BundleItem) {
            if (sessionManager.isLoggedIn) {
                preferencesManager.removeRecentlyDeletedBundle(bundle.toDeletedItem())
            }
        }

        // Adds each bundle to the recently deleted bundles separately, and only for a logged-in
        // user.
        private fun addToRecentlyDeletedBundleItemsIfNeeded(bundles: List<BundleItem>) {
            if (sessionManager.isLoggedIn) {
                bundles.forEach {
                    preferencesManager.addRecentlyDeletedBundle(it.toDeletedItem())
                }
            }
        }

        // Internal single-bundle variant of the helper above, used by deleteBundle.
        internal fun addToRecentlyDeletedBundleLinesIfNeeded(bundle: BundleItem) {
            if (sessionManager.isLoggedIn) {
                preferencesManager.addRecentlyDeletedBundle(bundle.toDeletedItem())
            }
        }

        // Empties both products and bundles under the mutex. The deletions are recorded before the
        // rows go, because the deleted lines are read from those rows.
        override suspend fun clearCart() = withContext(dispatchers.io) {
            mutex.withLock {
                val cartItems = cartLocalDataSource.getAllCartItems()
                // Each cart item maps to a list of short lines, and flatten joins them into one
                // list so they can be stored in a single call.
                val orderItemLines = cartItems.map { cartItemToShortItemLines(it) }.flatten()
                addToRecentlyDeletedIfNeeded(orderItemLines)
                cartLocalDataSource.deleteAllProducts()

                // Bundles follow the same order: read, record, then deleteAll.
                val bundles = bundleLocalDataSource.getAll()
                addToRecentlyDeletedBundleItemsIfNeeded(bundles)
                bundleLocalDataSource.deleteAll()
            }
        }

        // Replaces the local cart and bundles with the server's copy. It takes no lock, and the
        // replace calls it makes do not take one either.
        override suspend fun loadAndCacheRemoteCart(): Resource<Unit> =
            withContext(dispatchers.io) {
                try {
                    aggregateDataSource.getMyCart().run {
                        // Success needs both an HTTP success and errorCode 0 in the body; anything
                        // else is logged and returned as Resource.Error.
                        if (isSuccessful && body()?.errorCode == 0) {
                            // run is called without ?., so the block also runs when data is null.
                            // Both lists then become empty and the local cart and bundles are
                            // replaced with empty lists.
                            body()?.data.run {
                                val itemLines = this?.itemLines.orEmpty()
                                itemLines.forEach {
                                    // URLs are signed in place before the lines are converted and
                                    // stored, so the cached rows hold the signed URLs. Images that
                                    // are null are skipped by the ?. calls.
                                    it.image?.url = signImageUseCase.apply(it.image?.url)
                                    it.divisionThumbnailImage?.url = signImageUseCase.apply(it.divisionThumbnailImage?.url)
                                }

                                val bundleItems = this?.bundleItems.orEmpty()
                                bundleItems.forEach {
                                    it.image?.url = signImageUseCase.apply(it.image?.url)
                                    // Bundle images are signed at three levels: the bundle itself,
                                    // each required item and each discounted item.
                                    it.requiredItems.forEach {
                                        it.image?.url = signImageUseCase.apply(it.image?.url)
                                        it.divisionThumbnailImage?.url = signImageUseCase.apply(it.divisionThumbnailImage?.url)
                                    }
                                    it.discountedItems.forEach {
                                        it.image?.url = signImageUseCase.apply(it.image?.url)
                                        it.divisionThumbnailImage?.url = signImageUseCase.apply(it.divisionThumbnailImage?.url)
                                    }
                                }

                                // The converted items go through replaceCartItems, so any item
                                // with a positive offer also leaves the recently deleted set. The
                                // same items and bundles are then saved as the last remote
                                // snapshot.
                                val items = itemLinesToCartItems(itemLines)
                                replaceCartItems(items)
                                replaceBundles(bundleItems)
                                preferencesManager.saveLastRemoteCartItems(items)
                                preferencesManager.saveLastRemoteBundles(bundleItems)
                                Resource.Success(Unit)
                            }
                        } else {
                            Timber.e(errorBody().toString())
                            Resource.Error()
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure, such as a network or parsing error, becomes
                    // Resource.Error carrying the throwable.
                    e.printStackTrace()
                    Resource.Error(throwable = e)
                }
            }

        // Uploads the local cart, the local bundles and the recorded deletions in one request,
        // holding the mutex for the whole exchange.
        override suspend fun syncCart(): Resource<Unit> = withContext(dispatchers.io) {
            mutex.withLock {
                try {
                    val remoteCartItems = preferencesManager.getLastRemoteCartItems()
                    // getLocalCartItems and getLocalBundles take no lock. That matters because
                    // Mutex is not reentrant, and calling a locking method here would suspend
                    // forever.
                    val localCartItems = getLocalCartItems()

                    val remoteBundles = preferencesManager.getLastRemoteBundles()
                    val localBundles = getLocalBundles()

                    // Positive and non-positive quantities are both converted by
                    // cartItemsToItemLines; nothing is filtered here.
                    val orderItemLines = cartItemsToItemLines(localCartItems)
                    val recentlyDeletedItemLines =
                        preferencesManager.getRecentlyDeleteItemLines().toList()

                    val recentlyDeletedBundles =
                        preferencesManager.getRecentlyDeleteBundles().toList()

                    val bundleCartLines = localBundles.map {
                        Log.v("size_bundle_ii", it.modificationDate?.length.toString())
                        Log.v(
                            "size_bundle",
                            it.modificationDate?.arabicToEnglishFormat()?.length.toString()
                        )
                        // Each local bundle becomes a BundleCartLine made of its id, its quantity
                        // and its modificationDate turned into text and passed through
                        // arabicToEnglishFormat.
                        BundleCartLine(
                            bundleId = it.id,
                            modificationDate = it.modificationDate.toString()
                                .arabicToEnglishFormat(),
                            quantity = it.quantity
                        )
                    }

                    // Only call the server when there is something to send
                    if (orderItemLines.isNotEmpty() ||
                        recentlyDeletedItemLines.isNotEmpty() ||
                        recentlyDeletedBundles.isNotEmpty() ||
                        bundleCartLines.isNotEmpty()
                    ) {
                        // Argument order: deleted item lines, current item lines, deleted bundles,
                        // current bundle lines.
                        val body = SyncCartRequest(
                            recentlyDeletedItemLines,
                            orderItemLines,
                            recentlyDeletedBundles,
                            bundleCartLines
                        )
                        cartRemoteDataSource.saveMyCart(body).run {
                            if (isSuccessful) {
                                body()?.run {
                                    if (errorCode == 0) {
                                        // The deletion sets are cleared only here. On an error
                                        // code, an empty body, an HTTP failure or an exception
                                        // they stay in place and are sent again on the next
                                        // upload.
                                        preferencesManager.clearRecentlyDeleteItemLines()
                                        preferencesManager.clearRecentlyDeleteBundles()
                                        Resource.Success(Unit)
                                    } else {
                                        Timber.e(errorMsg.toString())
                                        Resource.Error()
                                    }
                                } ?: run {
                                    Timber.e(errorBody().toString())
                                    Resource.Error()
                                }
                            } else {
                                Timber.e(message())
                                Resource.Error()
                            }
                        }
                    } else {
                        // Example: an empty cart with no bundles and no recorded deletions returns
                        // Success without any network call.
                        Resource.Success(Unit)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e.message.toString())
                    Resource.Error(throwable = e)
                }
            }
        }

        // Same request building and error handling as syncCart, sent to a different endpoint. The
        // result is the server's OrderSummary, and the deletion sets are cleared on errorCode 0.
        override suspend fun putMyCartAndGetOrderSummary(): Resource<OrderSummary> =
            withContext(dispatchers.io) {
                mutex.withLock {
                    try {
                        val localCartItems = getLocalCartItems()
                        val localBundles = getLocalBundles()

                        val orderItemLines = cartItemsToItemLines(localCartItems)
                        val recentlyDeletedItemLines =
                            preferencesManager.getRecentlyDeleteItemLines().toList()

                        val recentlyDeletedBundles =
                            preferencesManager.getRecentlyDeleteBundles().toList()

                        val bundleCartLines = localBundles.map {
                            BundleCartLine(
                                bundleId = it.id,
                                modificationDate = it.modificationDate.toString()
                                    .arabicToEnglishFormat(),
                                quantity = it.quantity
                            )
                        }

                        if (orderItemLines.isNotEmpty() ||
                            recentlyDeletedItemLines.isNotEmpty() ||
                            recentlyDeletedBundles.isNotEmpty() ||
                            bundleCartLines.isNotEmpty()
                        ) {
                            val body = SyncCartRequest(
                                recentlyDeletedItemLines,
                                orderItemLines,
                                recentlyDeletedBundles,
                                bundleCartLines
                            )
                            // Success returns the body's data, and the recorded deletions are
                            // cleared only on this path.
                            cartRemoteDataSource.putMyCartAndGetOrderSummary(body).run {
                                if (isSuccessful) {
                                    body()?.run {
                                        if (errorCode == 0) {
                                            preferencesManager.clearRecentlyDeleteItemLines()
                                            preferencesManager.clearRecentlyDeleteBundles()
                                            Resource.Success(data)
                                        } else {
                                            Timber.e(errorMsg.toString())
                                            Resource.Error()
                                        }
                                    } ?: run {
                                        Timber.e(errorBody().toString())
                                        Resource.Error()
                                    }
                                } else {
                                    Timber.e(message())
                                    Resource.Error()
                                }
                            }
                        } else {
                            // With nothing to send, it returns a summary built locally from zeros,
                            // nulls and false flags, and makes no server call.
                            Resource.Success(
                                OrderSummary(
                                    0.0, 0.0, 0.0, null, 0.0, 0.0,
                                    0.0, 0.0, 0.0, 0.0, 0, null, null, null,
                                    false, false, ""
                                )
                            )
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e.message.toString())
                        Resource.Error(throwable = e)
                    }
                }
            }

        // Reports whether two cart snapshots differ by product ids, supplier ids or offer
        // quantities. Other fields, such as dates, are not compared.
        override fun wereCartItemsChanged(
            oldCartItems: List<CartItem>,
            newCartItems: List<CartItem>
        ): Boolean {
            // Example: old [A, B] against new [A] differs in size and returns true at once.
            if (oldCartItems.size != newCartItems.size) {
                return true
            }

            // Every new product and offer must have a match in the old list with the same
            // quantity. find takes the first match, so a duplicate id is compared only against its
            // first occurrence.
            newCartItems.forEach { newItem ->
                val oldItem = oldCartItems.find { it.product.id == newItem.product.id }
                    ?: return true

                newItem.offers.forEach { newOffer ->
                    val oldOffer = oldItem.offers.find { it.supplierId == newOffer.supplierId }
                        ?: return true

                    // Example: A supplier 3 with qty 2 in old and qty 3 in new returns true here.
                    if (newOffer.quantity != oldOffer.quantity) {
                        return true
                    }
                }
            }

            // The reverse pass catches entries present only in the old list. Example: old [A, B]
            // against new [A, A] passes the forward loop, but here B has no match and the method
            // returns true.
            oldCartItems.forEach { oldItem ->
                val newItem = newCartItems.find { it.product.id == oldItem.product.id }
                    ?: return true

                oldItem.offers.forEach { oldOffer ->
                    val newOffer = newItem.offers.find { it.supplierId == oldOffer.supplierId }
                        ?: return true

                    if (newOffer.quantity != oldOffer.quantity) {
                        return true
                    }
                }
            }

            return false
        }

        // Same two-way comparison for bundles, matching by bundle id and then by itemId within
        // discountedItems and requiredItems. It checks the item quantities and the bundle
        // quantity.
        override fun wereBundlesChanged(
            oldBundles: List<BundleItem>,
            newBundles: List<BundleItem>
        ): Boolean {
            if (oldBundles.size != newBundles.size) {
                return true
            }

            newBundles.forEach { newBundle ->
                val oldBundle = oldBundles.find { it.id == newBundle.id }
                    ?: return true

                newBundle.discountedItems.forEach { newItem ->
                    val oldItem = oldBundle.discountedItems.find { it.itemId == newItem.itemId }
                        ?: return true

                    if (newItem.quantity != oldItem.quantity) {
                        return true
                    }
                }

                newBundle.requiredItems.forEach { newItem ->
                    val oldItem = oldBundle.requiredItems.find { it.itemId == newItem.itemId }
                        ?: return true

                    if (newItem.quantity != oldItem.quantity) {
                        return true
                    }
                }

                // The bundle's own quantity is checked only after its items match. Example:
                // identical items with bundle quantity 1 against 2 returns true.
                if (newBundle.quantity != oldBundle.quantity) {
                    return true
                }
            }

            // The reverse pass finds bundles or items that exist only in the old list, which the
            // forward pass cannot see.
            oldBundles.forEach { oldBundle ->
                val newBundle = newBundles.find { it.id == oldBundle.id }
                    ?: return true

                oldBundle.discountedItems.forEach { oldItem ->
                    val newItem = newBundle.discountedItems.find { it.itemId == oldItem.itemId }
                        ?: return true

                    if (newItem.quantity != oldItem.quantity) {
                        return true
                    }
                }

                oldBundle.requiredItems.forEach { oldItem ->
                    val newItem = newBundle.requiredItems.find { it.itemId == oldItem.itemId }
                        ?: return true

                    if (newItem.quantity != oldItem.quantity) {
                        return true
                    }
                }

                if (newBundle.quantity != oldBundle.quantity) {
                    return true
                }
            }

            return false
        }

        // The declared result is non-null, so a missing id depends entirely on what
        // bundleLocalDataSource.get does.
        override suspend fun getLocalBundle(itemId: Int): BundleItem = withContext(dispatchers.io) {
            bundleLocalDataSource.get(itemId)
        }

        override suspend fun getLocalBundles(): List<BundleItem> = withContext(dispatchers.io) {
            bundleLocalDataSource.getAll()
        }

        override fun getLocalBundlesFlow(): Flow<List<BundleItem>> =
            bundleLocalDataSource.getAllFlow()


        // Unlike addOrUpdateBundles, this holds the mutex while AddOrUpdateBundleJob runs.
        override suspend fun addOrUpdateBundle(bundle: BundleItem) = withContext(dispatchers.io) {
            mutex.withLock { AddOrUpdateBundleJob(bundle, this@Base).run() }
        }

        // Runs AddOrUpdateBundlesJob with this instance and no lock at this level.
        override suspend fun addOrUpdateBundles(bundles: List<BundleItem>) =
            withContext(dispatchers.io) {
                AddOrUpdateBundlesJob(bundles, this@Base).run()
            }

        // The bundle is read before deletion so its deleted form can be recorded. The recording
        // happens only when the user is logged in.
        override suspend fun deleteBundle(itemId: Int) = withContext(dispatchers.io) {
            mutex.withLock {
                val bundle = bundleLocalDataSource.get(itemId)
                bundleLocalDataSource.delete(itemId)
                addToRecentlyDeletedBundleLinesIfNeeded(bundle)
            }
        }

        // Delegates to DeleteBundlesJob with this instance; no lock is taken here.
        override suspend fun deleteBundles(itemIds: List<Int>) = withContext(dispatchers.io) {
            DeleteBundlesJob(itemIds, this@Base).run()
        }

        // Replaces all stored bundles without the mutex. Bundles with a quantity above 0 then
        // leave the recently deleted set; bundles with 0 or less stay as recorded.
        override suspend fun replaceBundles(bundles: List<BundleItem>) =
            withContext(dispatchers.io) {
                bundleLocalDataSource.replaceBundles(bundles)

                bundles.forEach { bundle ->
                    if (bundle.quantity > 0) {
                        removeFromRecentlyDeletedIfNeeded(bundle)
                    }
                }
            }

        // Adds messages through the data source. replaceItemsMessages below swaps the stored set
        // through replaceItemsMessages instead.
        override suspend fun insertItemsMessages(itemsMessagesList: List<ItemMessagesEntity>) =
            withContext(dispatchers.io) {
                itemMessagesDataSource.addItemsMessages(itemsMessagesList)
            }

        override suspend fun replaceItemsMessages(itemsMessagesList: List<ItemMessagesEntity>) =
            withContext(dispatchers.io) {
                itemMessagesDataSource.replaceItemsMessages(itemsMessagesList)
            }

        // Returns the data source's flow directly; the collector's context decides where it runs.
        override fun getAllItemsMessages() = itemMessagesDataSource.getItemsMessages()


        // Removes all stored item messages on the IO dispatcher and returns nothing.
        override suspend fun deleteAllItemsMessages() {
            withContext(dispatchers.io) {
                itemMessagesDataSource.deleteItemsMessages()
            }
        }
    }
}
