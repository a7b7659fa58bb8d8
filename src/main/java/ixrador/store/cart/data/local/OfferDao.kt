/*
 * Declares the offers-table operations that OfferDao_Impl carries out. Writes and the existence
 * check address one offer by item id and supplier id, while both reads return every offer of one
 * item, once as a suspend call and once as a Flow that re-emits on change.
 */
package ixrador.store.cart.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OfferDao {

    /**
     * An offer already stored for the same item and supplier is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(offer: OfferEntity)

    @Query("SELECT EXISTS(SELECT * FROM offers WHERE itemId = :itemId AND supplierId = :supplierId)")
    suspend fun contains(itemId: String, supplierId: Int): Boolean

    @Query("DELETE FROM offers WHERE itemId = :itemId AND supplierId = :supplierId")
    suspend fun delete(itemId: String, supplierId: Int)

    @Query("SELECT * FROM offers WHERE itemId = :itemId")
    fun getOffersFlow(itemId: String): Flow<List<OfferEntity>>

    @Query("SELECT * FROM offers WHERE itemId = :itemId")
    suspend fun getOffers(itemId: String): List<OfferEntity>
}
