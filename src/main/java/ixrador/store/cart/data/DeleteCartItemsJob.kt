/*
 * Deletes cart items by string id, one repository call per id in list order.
 */
package ixrador.store.cart.data

// <editor-fold defaultstate="collapsed" desc="DeleteCartItemsJob()">
class DeleteCartItemsJob(
    private val itemIds: List<String>,
    private val base: CartRepository.Base
) {
    suspend fun run () {
        itemIds.forEach {
            base.deleteCartItem(it)
        }
    }
}
// </editor-fold>
