/*
 * Room DAO for valuators with an insert that skips stored keys, reads of all rows or of one
 * company's rows, and a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ValuatorDao{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(products: List<Valuator>)

    /**
     * A null valuationCompanyId is compared with "=" against NULL and matches no row.
     */
    @Query("SELECT * FROM valuator WHERE valuation_company_id = :valuationCompanyId")
    fun getByCompanyTradeLicenseNumber(valuationCompanyId: String?): Flow<List<Valuator>>

    @Query("SELECT * FROM valuator")
    fun getAll(): Flow<List<Valuator>>

    @Query("DELETE FROM valuator")
    suspend fun deleteAll()

}
