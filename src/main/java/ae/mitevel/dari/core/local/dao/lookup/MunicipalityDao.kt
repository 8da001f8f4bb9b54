/*
 * Room DAO for municipalities with an insert that ignores stored keys, an observable full list and
 * a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MunicipalityDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMunicipalities(municipalities: List<Municipality>)

    /**
     * Emits the whole list again after each change to municipality.
     */
    @Query("SELECT * FROM municipality")
    fun getAllMunicipalitiesFlow(): Flow<List<Municipality>>

    @Query("DELETE FROM municipality")
    suspend fun deleteAllMunicipalities()
}
