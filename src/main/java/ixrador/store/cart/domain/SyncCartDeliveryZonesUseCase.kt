/*
 * Refreshes the delivery zone stored on each local cart offer. It builds one supplier and product
 * pair per offer of every local cart item, asks the catalog for those pairs, and writes each
 * returned zone onto the matching offer. The catalog result is returned unchanged, so an error or
 * null data skips every local write.
 */
package ixrador.store.cart.domain

import ixrador.store.cart.data.CartRepository
import ixrador.store.common.domain.repository.CatalogRepository
import ixrador.store.common.general.Resource
import ixrador.store.common.model.catalog.SupplierItem
import ixrador.store.common.model.catalog.SupplierItemsRequest

class SyncCartDeliveryZonesUseCase(private val catalogRepository: CatalogRepository, private val cartRepository: CartRepository) {

    suspend fun execute(): Resource<List<SupplierItem>> {
        val cartItems = cartRepository.getLocalCartItems()
        val supplierItems =
            cartItems.fold(listOf<SupplierItem>()) { acc, i -> acc + i.offers.map { SupplierItem(it.supplierId, i.product.id) } }
        val supplierItemsRequest = SupplierItemsRequest(supplierItems)
        val result = catalogRepository.getSupplierItems(supplierItemsRequest)
        if (result is Resource.Error) return result
        val items = result.data ?: return result
        items.forEach {
            // Returned pairs that match no cart product or offer supplier are skipped.
            val cartItem = cartItems.find { i -> i.product.id == it.itemId }
            if (cartItem != null) {
                val offer = cartItem.offers.find { o -> o.supplierId == it.supplierId }
                if (offer != null) {
                    cartRepository.addOrUpdateOffer(offer.copy(deliveryZone = it.deliveryZone), cartItem.product.id)
                }
            }
        }
        return result
    }

}
