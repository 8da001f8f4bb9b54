/*
 * Room DAO for certification valuation reasons: an insert that skips stored keys, a Flow of all
 * rows and a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CertificateDao {
    /**
     * Valuation reasons are stored as ValuationReason rows; existing keys are skipped, not
     * updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertValuationReasons(valuationReasons: List<ValuationReason>)

    /**
     * Room emits the list again whenever certification_valuation_reason changes.
     */
    @Query("SELECT * FROM certification_valuation_reason")
    fun getAllValuationReasons(): Flow<List<ValuationReason>>

    /**
     * Clears every valuation reason row.
     */
    @Query("DELETE FROM certification_valuation_reason")
    suspend fun deleteAllValuationReasons()
}
