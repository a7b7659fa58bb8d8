/*
 * Room access to the bundles table. An insert with an existing key replaces the row, and both list
 * reads sort by description, descending.
 */
package ixrador.store.cart.data.local.bundle

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BundleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bundle: BundleEntity)

    @Delete
    suspend fun delete(bundle: BundleEntity)

    @Query("DELETE FROM bundles WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("DELETE FROM bundles")
    suspend fun deleteAll()

    @Query("SELECT * FROM bundles ORDER BY description DESC")
    suspend fun getAll(): List<BundleEntity>

    /**
     * Unlike getAll, this Flow emits a fresh list each time the bundles table changes, in the same
     * order.
     */
    @Query("SELECT * FROM bundles ORDER BY description DESC")
    fun getAllFlow(): Flow<List<BundleEntity>>

    @Query("SELECT * FROM bundles WHERE id = :id")
    suspend fun get(id: Int): BundleEntity
}
