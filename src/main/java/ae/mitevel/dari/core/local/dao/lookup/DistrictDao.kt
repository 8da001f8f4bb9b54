/*
 * Room DAO for districts with an insert that skips existing keys, an observable full list and a
 * table-wide delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DistrictDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDistricts(districts: List<District>)

    @Query("SELECT * FROM district")
    fun getAllDistrictsFlow(): Flow<List<District>>

    /**
     * Removes every district row.
     */
    @Query("DELETE FROM district")
    suspend fun deleteAllDistricts()

}
