/*
 * Deletes bundles by integer id, one repository call per id in list order.
 */
package ixrador.store.cart.data

// <editor-fold defaultstate="collapsed" desc="DeleteBundlesJob()">
class DeleteBundlesJob(
    private val itemIds: List<Int>,
    private val base: CartRepository.Base
) {
    suspend fun run() {
        itemIds.forEach {
            base.deleteBundle(it)
        }
    }
}
// </editor-fold>
