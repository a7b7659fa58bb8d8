package ixrador.store.cart.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CartDao {

    /**
     * Upsert updates an existing product in place: a REPLACE would delete the old row first and,
     * through the offers' foreign key, every offer already stored for it.
     */
    @Upsert
    suspend fun insert(product: ProductEntity)

    /**
     * The product's offers are deleted with it (ON DELETE CASCADE).
     */
    @Query("DELETE FROM products WHERE id = :itemId")
    suspend fun delete(itemId: String)

    /**
     * This clears the whole cart, and every product's offers go with it through the cascade.
     */
    @Query("DELETE FROM products")
    suspend fun deleteAll()

    /**
     * The product row and its offers are read in one transaction, so both reflect the same state.
     */
    @Transaction
    @Query("SELECT * FROM products WHERE id = :itemId")
    suspend fun get(itemId: String): ProductWithOffers

    /**
     * An empty cart gives an empty list.
     */
    @Transaction
    @Query("SELECT * FROM products")
    suspend fun getAll(): List<ProductWithOffers>

    /**
     * Re-emits whenever the products or the offers table changes.
     */
    @Transaction
    @Query("SELECT * FROM products")
    fun getAllFlow(): Flow<List<ProductWithOffers>>
}
