/*
 * Room DAO for insurance companies: an insert that skips stored keys, a Flow of all rows and a
 * full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface InsuranceCompanyDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(response: List<InsuranceCompany>)


    /**
     * Emits again after every change to insurance_company.
     */
    @Query("SELECT * FROM insurance_company")
    fun getAll(): Flow<List<InsuranceCompany>>


    @Query("DELETE FROM insurance_company")
    suspend fun deleteAll()

}
