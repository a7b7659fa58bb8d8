/*
 * Stamps a bundle with the current GMT time, then deletes it locally when its quantity is zero or
 * below, or inserts it otherwise, updating the recently-deleted bundle tracking to match.
 */
package ixrador.store.cart.data

import android.util.Log
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.presentation.DateHelper
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// <editor-fold defaultstate="collapsed" desc="AddOrUpdateBundleJob()">
class AddOrUpdateBundleJob(
    private val bundle: BundleItem,
    private val base: CartRepository.Base
) {
    suspend fun run() {
        val dateString = DateHelper.getDateHelperInString(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH))
        Log.v("size_", dateString)
        bundle.modificationDate = dateString

        // A quantity of 0 counts as removal, the same as a negative one.
        if (bundle.quantity <= 0) {
            base.bundleLocalDataSource.delete(bundle)
            base.addToRecentlyDeletedBundleLinesIfNeeded(bundle)
        } else {
            base.bundleLocalDataSource.insert(bundle)
            base.removeFromRecentlyDeletedIfNeeded (bundle)
        }
    }
}
// </editor-fold>
