/*
 * Lets callers replace the whole table at once and read it back as ReplaceableItem objects. The
 * suspend methods move to the io dispatcher before touching the database. The Flow reader relies
 * on Room to run its query and emits again after each write.
 */
package ixrador.store.cart.data.local.replaceable_item

import androidx.room.withTransaction
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.local.AppDatabase
import ixrador.store.common.model.aggregate.ReplaceableItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

interface ReplaceableItemsDataSource {

    suspend fun addReplaceableItem(itemsMessagesList: List<ReplaceableItemEntity>)
    suspend fun deleteAllReplaceableItems()
    fun getAllReplaceableItemsFlow(): Flow<List<ReplaceableItem>>
    suspend fun getAllReplaceableItems(): List<ReplaceableItem>

    class Base(
        private val itemMessagesDao: ReplaceableItemDao,
        private val dispatchers: CustomDispatchers,
        private val database: AppDatabase
    ) : ReplaceableItemsDataSource {

        // Clearing and inserting share one transaction, so a failed insert also rolls back the
        // delete. An empty list leaves the table empty.
        override suspend fun addReplaceableItem(itemsMessagesList: List<ReplaceableItemEntity>) {
            withContext(dispatchers.io) {
                database.withTransaction {
                    deleteAllReplaceableItems()
                    itemMessagesDao.insertReplaceableItem(itemsMessagesList)
                }

            }
        }

        // Room reruns the query after each change to the table, and each emitted list is mapped to
        // domain objects.
        override fun getAllReplaceableItemsFlow(): Flow<List<ReplaceableItem>> {
            return itemMessagesDao.getAllReplaceableItemsFlow()
                .map {
                    it.map { item -> item.toReplaceableItem() }
                }
        }

        // The DAO read blocks, so it runs on the io dispatcher.
        override suspend fun getAllReplaceableItems(): List<ReplaceableItem> {
            return withContext(dispatchers.io) {
                itemMessagesDao.getAllReplaceableItems().map {
                    it.toReplaceableItem()
                }
            }
        }

        override suspend fun deleteAllReplaceableItems() {
            withContext(dispatchers.io) {
                itemMessagesDao.deleteAllReplaceableItems()
            }
        }
    }
}
