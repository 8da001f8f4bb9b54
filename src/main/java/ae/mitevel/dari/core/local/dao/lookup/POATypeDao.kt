/*
 * Room DAO for POA types with an insert that skips stored keys, a Flow of all rows and a full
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
interface POATypeDao {
    /**
     * Rows whose key is already stored are not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPOATypes(response: ArrayList<POAType>)

    @Query("SELECT * FROM poa_type")
    fun getAllPOATypes(): Flow<List<POAType>>

    @Query("DELETE FROM poa_type")
    suspend fun deleteAllPOATypes()
}
