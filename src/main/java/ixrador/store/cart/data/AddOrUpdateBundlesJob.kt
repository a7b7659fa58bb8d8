/*
 * Passes each bundle, in list order, to the repository's addOrUpdateBundle; an empty list does
 * nothing.
 */
package ixrador.store.cart.data

import ixrador.store.common.model.bundle.BundleItem

// <editor-fold defaultstate="collapsed" desc="AddOrUpdateBundlesJob()">
class AddOrUpdateBundlesJob(
    private val bundles: List<BundleItem>,
    private val base: CartRepository.Base
) {
    suspend fun run() {
        bundles.forEach {
            base.addOrUpdateBundle(it)
        }
    }
}
// </editor-fold>
