/*
 * Room DAO for POA customers: an insert that skips stored keys, a Flow of all rows and a full
 * delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface POACustomerDao  {
    /**
     * Existing customers are left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPOACustomers(response: List<POACustomer>)

    @Query("SELECT * FROM poa_customer")
    fun getAllPOACustomersFlow(): Flow<List<POACustomer>>

    @Query("DELETE FROM poa_customer")
    suspend fun deleteAllPOACustomers()


}
