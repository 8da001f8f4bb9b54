/*
 * Room DAO for POA classifications, filtered by poa_type_id on read and on delete, with an insert
 * that skips stored keys.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface POAClassificationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(response: ArrayList<POAClassification>?)

    /**
     * A null poaTypeId is bound as NULL, and "= NULL" matches no row, so the Flow emits an empty
     * list.
     */
    @Query("SELECT * FROM poa_classification WHERE poa_type_id =:poaTypeId")
    fun getAllByPOAType(poaTypeId: String?): Flow<List<POAClassification>>

    @Query("DELETE FROM poa_classification WHERE poa_type_id =:poaTypeId")
    suspend fun deleteAllByPOAType(poaTypeId: String?)
}
