/*
 * Applies an order validation response to the locally stored cart through CartRepository. Inactive
 * items are deleted, and offers short of stock are reduced or removed. Items over quota get the
 * new quota and have their offers trimmed, and changed prices are copied onto offers and products.
 * Bundles are then handled for the inactive, insufficient and changed-price cases. Each pass reads
 * current rows from the repository before writing, so later passes see earlier writes; for
 * example, the price pass finds no offer that the stock pass already deleted.
 */
package ixrador.store.domain

import ixrador.store.cart.data.CartRepository
import ixrador.store.common.model.aggregate.OrderResponse
import ixrador.store.common.model.aggregate.OrderValidateBundle

class UpdateLocalCartWithValidItemsUseCase(
    private val cartRepository: CartRepository
) {
    /**
     * The passes run in a fixed order, and a null or empty list skips its pass without touching
     * the repository.
     */
    suspend fun execute(orderResponse: OrderResponse) {
        orderResponse.vaildateOrder.getInactiveItems()?.let {
            if (it.isNotEmpty()) {
                val ids = it.map { inactiveItem -> inactiveItem.itemId }
                cartRepository.deleteCartItems(ids)
            }
        }

        orderResponse.vaildateOrder.getInsufficientItems()?.let { it ->
            if (it.isNotEmpty()) {
                it.forEach { insufficientItem ->
                    val offers = cartRepository.getItemOffers(insufficientItem.itemId)
                    // Only the first offer whose supplier matches the validation entry is changed;
                    // if none matches, the entry is ignored.
                    offers.firstOrNull { offer -> offer.supplierId == insufficientItem.supplierId }
                        ?.let { offer ->
                            val availableQuantity = insufficientItem.availableQuantity
                            // Zero stock removes the offer instead of keeping a row with zero
                            // quantity.
                            if (availableQuantity == 0) {
                                cartRepository.deleteOffer(insufficientItem.itemId, offer)
                            } else {
                                // Takes the smaller of stock and current quantity, so quantity is
                                // never raised: stock 3 with quantity 5 gives 3, while stock 7
                                // with quantity 5 keeps 5 but records 7 as availableQuantity.
                                val newQuantity =
                                    if (availableQuantity < offer.quantity) availableQuantity else offer.quantity
                                val newOffer = offer.copy(
                                    availableQuantity = insufficientItem.availableQuantity,
                                    quantity = newQuantity
                                )

                                cartRepository.addOrUpdateOffer(newOffer, insufficientItem.itemId)
                            }
                        }
                }
            }
        }

        orderResponse.vaildateOrder.getExceededItemsQuota()?.let {
            if (it.isNotEmpty()) {
                it.forEach { exceededQuotaItem ->
                    val cartItem = cartRepository.getLocalCartItem(exceededQuotaItem.itemId) ?: return@forEach
                    val newItem = cartItem.copy(
                        product = cartItem.product.copy(quota = exceededQuotaItem.quota)
                    )
                    // The new quota is stored on the product before the offers are trimmed,
                    // regardless of whether any trimming follows.
                    cartRepository.addOrUpdateCartItem(
                        newItem
                    )

                    val cartQuantity = cartRepository.getItemOffers(exceededQuotaItem.itemId).sumOf { it.quantity }
                    // The excess is the total quantity over all offers of the item minus the
                    // quota, floored at 0: offers of 4 and 3 with quota 5 give excess 2.
                    var excessQuantity = (cartQuantity - exceededQuotaItem.quota).coerceAtLeast(0)
                    // Offers are reloaded after the update and trimmed starting with the lowest discount
                    val offers = cartRepository.getItemOffers(exceededQuotaItem.itemId)
                    // Example: offers at 5% with quantity 4 and at 10% with quantity 3, with
                    // excess 5. The 5% offer loses all 4 and is deleted, and the 10% offer loses 1
                    // and keeps 2.
                    offers.sortedBy { offer -> offer.discountPercent }.forEach { offer ->
                        var quantityToRemove = when {
                            excessQuantity >= offer.quantity -> offer.quantity
                            // Once the excess is used up, later offers lose nothing but are still
                            // written back unchanged by the branch below.
                            excessQuantity == 0 -> 0
                            else -> excessQuantity
                        }
                        excessQuantity -= quantityToRemove

                        val newOffer = offer.copy(quantity = offer.quantity - quantityToRemove)
                        // An offer reduced to zero is deleted using the offer as it was loaded,
                        // not the copy with zero quantity.
                        if (newOffer.quantity > 0) {
                            cartRepository.addOrUpdateOffer(
                                newOffer,
                                exceededQuotaItem.itemId
                            )
                        } else {
                            cartRepository.deleteOffer(exceededQuotaItem.itemId, offer)
                        }
                    }
                }
            }
        }

        orderResponse.vaildateOrder.getChangedPricesItems()?.let { changedPricesItems ->
            if (changedPricesItems.isNotEmpty()) {
                changedPricesItems.forEach { changedPricesItems ->
                    val offers = cartRepository.getItemOffers(changedPricesItems.itemId)
                    offers.firstOrNull { offer -> offer.supplierId == changedPricesItems.supplierId }
                        ?.let { offer ->
                            cartRepository.addOrUpdateOffer(
                                offer.copy(
                                    discountPercent = changedPricesItems.discountPercent,
                                    priceAfterDiscount = changedPricesItems.priceAfterDiscount,
                                    vatAmount = changedPricesItems.vatAmount,
                                    priceBeforeDiscount = changedPricesItems.priceBeforeDiscount,
                                ),
                                changedPricesItems.itemId
                            )

                            // A missing cart item ends only this offer's handling; the offer
                            // prices written above stay saved.
                            val cartItem =
                                cartRepository.getLocalCartItem(changedPricesItems.itemId) ?: return@let

                            // Only priceBeforeDiscount is copied onto the product; the other price
                            // fields live on the offer.
                            val newItem = cartItem.copy(
                                product = cartItem.product.copy(
                                    priceBeforeDiscount = changedPricesItems.priceBeforeDiscount,
                                )
                            )
                            cartRepository.addOrUpdateCartItem(newItem)
                        }
                }
            }
        }

        // Bundles are checked after all item passes, using the bundle part of the same validation
        // result.
        validateBundleOrder(orderResponse.vaildateOrder.getValidateBundle())
    }

    private suspend fun validateBundleOrder(validateBundle: OrderValidateBundle) {
        validateBundle.inactiveBundles?.let { inactiveBundles ->
            if (inactiveBundles.isNotEmpty()) {
                val bundleIds = inactiveBundles.map { it.bundleId }
                cartRepository.deleteBundles(bundleIds)
            }
        }

        validateBundle.insufficientBundles?.let { insufficientBundles ->
            if (insufficientBundles.isNotEmpty()) {
                insufficientBundles.forEach { insufficientBundle ->
                    val bundleItem =
                        cartRepository.getLocalBundle(insufficientBundle.bundleId)
                    // The entry is acted on only when the returned bundle carries the requested
                    // id; otherwise it is ignored.
                    if (bundleItem.id == insufficientBundle.bundleId) {
                        val availableQuantity = insufficientBundle.availableQuantity
                        if (availableQuantity == 0) {
                            cartRepository.deleteBundle(
                                insufficientBundle.bundleId
                            )
                        } else {
                            // Same rule as for offers: the quantity drops to the available stock
                            // but never rises.
                            val newQuantity =
                                if (availableQuantity < bundleItem.quantity) availableQuantity else bundleItem.quantity

                            cartRepository.addOrUpdateBundle(
                                bundleItem.copy(
                                    quantity = newQuantity
                                )
                            )
                        }
                    }
                }
            }
        }

        validateBundle.changedPricesBundles?.let { changedPricesBundles ->
            if (changedPricesBundles.isNotEmpty()) {
                changedPricesBundles.forEach { changedPricesBundle ->
                    val bundleItem =
                        cartRepository.getLocalBundle(changedPricesBundle.bundleId)

                    if (bundleItem.id == changedPricesBundle.bundleId) {
                        // Only the two bundle prices change; quantity and the other fields are
                        // kept.
                        val newItem = bundleItem.copy(
                            bundlePriceAfterDiscount = changedPricesBundle.priceAfterDiscount,
                            bundlePriceBeforeDiscount = changedPricesBundle.priceBeforeDiscount,
                        )
                        cartRepository.addOrUpdateBundle(newItem)
                    }
                }
            }
        }
    }
}
