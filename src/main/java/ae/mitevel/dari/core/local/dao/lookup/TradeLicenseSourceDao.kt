/*
 * Room DAO for trade license sources: an insert that skips stored keys, a Flow of the table and a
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
interface TradeLicenseSourceDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTradeLicenseSources(response: List<TradeLicenseSource>)

    /**
     * Emits again after every change to trade_license_source.
     */
    @Query("SELECT * FROM trade_license_source")
    fun getAllTradeLicenseSourcesFlow(): Flow<List<TradeLicenseSource>>

    @Query("DELETE FROM trade_license_source")
    suspend fun deleteAllTradeLicenseSources()
}
