/*
 * Wraps a Room DAO so callers work with BundleItem while the table stores BundleEntity, converting
 * in both directions. Every suspend call runs on the io dispatcher. getAllFlow maps each emission
 * to a new list. The database handle is used only by replaceBundles, which groups a delete and
 * reinsert into one transaction.
 */
package ixrador.store.cart.data.local.bundle

import androidx.room.withTransaction
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.local.AppDatabase
import ixrador.store.common.model.bundle.BundleItem
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface BundleLocalDataSource {

    suspend fun insert(bundle: BundleItem)
    suspend fun addAll(bundles: List<BundleItem>)

    suspend fun delete(bundle: BundleItem)
    suspend fun delete(id: Int)
    suspend fun deleteAll()
    suspend fun getAll(): List<BundleItem>
    fun getAllFlow(): Flow<List<BundleItem>>
    suspend fun get(id: Int): BundleItem
    suspend fun replaceBundles(bundles: List<BundleItem>)

    class Base(
        private val database: AppDatabase,
        private val bundleDao: BundleDao,
        private val dispatchers: CustomDispatchers,
    ) : BundleLocalDataSource {

        override suspend fun insert(bundle: BundleItem) {
            withContext(dispatchers.io) {
                bundleDao.insert(BundleEntity.fromBundleItem(bundle))
            }
        }

        override suspend fun addAll(bundles: List<BundleItem>) {
            withContext(dispatchers.io) {
                // Rows are inserted one at a time through insert, each in its own nested
                // withContext on the same dispatcher. An empty list inserts nothing.
                bundles.forEach { insert(it) }
            }
        }

        override suspend fun delete(bundle: BundleItem) {
            withContext(dispatchers.io) {
                bundleDao.delete(BundleEntity.fromBundleItem(bundle))
            }
        }

        override suspend fun delete(id: Int) {
            withContext(dispatchers.io) {
                bundleDao.delete(id)
            }
        }

        override suspend fun deleteAll() {
            withContext(dispatchers.io) {
                bundleDao.deleteAll()
            }
        }

        override suspend fun getAll(): List<BundleItem> {
            return withContext(dispatchers.io) {
                bundleDao.getAll().map {
                    it.toBundleItem()
                }
            }
        }

        override fun getAllFlow(): Flow<List<BundleItem>> {
            // No dispatcher switch happens here. The whole list is converted on every emission, in
            // the collector's context.
            return bundleDao.getAllFlow().map { list -> list.map {it.toBundleItem()} }
        }

        override suspend fun get(id: Int): BundleItem {
            return withContext(dispatchers.io) {
                bundleDao.get(id).toBundleItem()
            }
        }

        override suspend fun replaceBundles(bundles: List<BundleItem>) {
            withContext(dispatchers.io) {
                // Running deleteAll and addAll in one transaction commits them together, so
                // getAllFlow observers never see the empty table in between. A failed insert rolls
                // the deletion back. An empty list simply clears the table.
                database.withTransaction {
                    deleteAll()
                    addAll(bundles)
                }
            }
        }
    }
}
