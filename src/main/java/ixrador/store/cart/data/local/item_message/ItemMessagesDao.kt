/*
 * Room DAO for the local_item_messages table. It offers a bulk insert, a Flow query that re-emits
 * the whole table whenever it changes, and a delete of every row.
 */
package ixrador.store.cart.data.local.item_message

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemMessagesDao {

    @Insert
    suspend fun insertItemsMessages(entity: List<ItemMessagesEntity>)

    @Query("SELECT * FROM local_item_messages")
    fun getAllItemsMessages(): Flow<List<ItemMessagesEntity>>

    @Query("DELETE FROM local_item_messages")
    suspend fun deleteAllItemsMessages()

}
