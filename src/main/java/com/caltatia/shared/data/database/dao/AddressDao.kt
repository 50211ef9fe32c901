/*
 * Room DAO for saved addresses: writes are suspend calls, and reads are Flows that emit again
 * whenever the address table changes. Making one address the default takes two calls, clearDefault
 * for the user and then setDefault for the chosen id. The DAO does not join them into one
 * transaction, and setDefault alone leaves any earlier default still set.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.caltatia.shared.data.database.entity.AddressEntity

import kotlinx.coroutines.flow.Flow

/**
 * The address table; each user's addresses are the rows with that userId.
 */
@Dao
interface AddressDao {
    /** Inserts a new address (a null id gets a new one) or replaces the row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAddress(address: AddressEntity)

    @Delete
    suspend fun deleteAddress(address: AddressEntity)

    @Query("DELETE FROM address WHERE userId = :userId")
    suspend fun deleteAddressesOfUser(userId: String)

    /** The user's addresses in the order they were added. */
    @Query("SELECT * FROM address WHERE userId = :userId ORDER BY id")
    fun getAddresses(userId: String): Flow<List<AddressEntity>>

    /**
     * Emits null while no row has that id, including after the row is deleted.
     */
    @Query("SELECT * FROM address WHERE id = :addressId")
    fun getAddressById(addressId: Int): Flow<AddressEntity?>

    @Query("UPDATE address SET isDefault = 0 WHERE userId = :userId")
    suspend fun clearDefault(userId: String)

    @Query("UPDATE address SET isDefault = 1 WHERE id = :addressId")
    suspend fun setDefault(addressId: Int)
}
