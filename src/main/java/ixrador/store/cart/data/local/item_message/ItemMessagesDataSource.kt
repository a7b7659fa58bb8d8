/*
 * Stores and reads cart item messages through the DAO. Writes are moved onto the IO dispatcher,
 * and rows are mapped to ItemMessage on read. Replace runs its delete and insert inside one
 * database transaction.
 */
package ixrador.store.cart.data.local.item_message

import androidx.room.withTransaction
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.local.AppDatabase
import ixrador.store.common.model.ordering.ItemMessage
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface ItemMessagesDataSource {

    suspend fun addItemsMessages(itemsMessagesList: List<ItemMessagesEntity>)
    suspend fun replaceItemsMessages(itemsMessagesList: List<ItemMessagesEntity>)
    fun getItemsMessages(): Flow<List<ItemMessage>>
    suspend fun deleteItemsMessages()

    class Base(
        private val database: AppDatabase,
        private val itemMessagesDao: ItemMessagesDao,
        private val dispatchers: CustomDispatchers
    ) : ItemMessagesDataSource {

        override suspend fun addItemsMessages(itemsMessagesList: List<ItemMessagesEntity>) {
            withContext(dispatchers.io) {
                itemMessagesDao.insertItemsMessages(itemsMessagesList)
            }
        }

        override suspend fun replaceItemsMessages(itemsMessagesList: List<ItemMessagesEntity>) {
            withContext(dispatchers.io) {
                // Sharing one transaction means Flow collectors never see the emptied table
                // between the delete and the insert, and a failing insert rolls back the delete.
                database.withTransaction {
                    deleteItemsMessages()
                    addItemsMessages(itemsMessagesList)
                }
            }
        }

        // Each table emission is mapped row by row to ItemMessage, so an empty table yields an
        // empty list.
        override fun getItemsMessages(): Flow<List<ItemMessage>> = itemMessagesDao.getAllItemsMessages().map { data -> data.map { it.toItemMessage() } }

        override suspend fun deleteItemsMessages() {
            withContext(dispatchers.io) {
                itemMessagesDao.deleteAllItemsMessages()
            }
        }

    }

}
