/*
 * Room access to the ReplaceableItemEntity table. It offers a bulk insert, two reads of all rows
 * (a one-off list or an observed Flow) and a delete that clears every row.
 */
package ixrador.store.cart.data.local.replaceable_item

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ReplaceableItemDao {

    /**
     * REPLACE overwrites any row whose primary key already exists, and rows with id 0 get a
     * generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplaceableItem(entity: List<ReplaceableItemEntity>)

    @Query("SELECT * FROM ReplaceableItemEntity")
    fun getAllReplaceableItemsFlow(): Flow<List<ReplaceableItemEntity>>

    /**
     * This read blocks, so the caller must keep it off the main thread.
     */
    @Query("SELECT * FROM ReplaceableItemEntity")
    fun getAllReplaceableItems(): List<ReplaceableItemEntity>

    @Query("DELETE FROM ReplaceableItemEntity")
    suspend fun deleteAllReplaceableItems()
}
