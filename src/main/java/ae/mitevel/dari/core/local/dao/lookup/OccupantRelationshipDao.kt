/*
 * Room DAO for occupant relationships: an insert that skips stored keys, LiveData of the whole
 * table and a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
interface OccupantRelationshipDao {


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOccupantRelationships(response: List<OccupantRelationship>)

    /**
     * Room runs the query while the LiveData is observed, and runs it again on table changes.
     */
    @Query("SELECT * FROM occupant_relationship")
    fun getAllOccupantRelationshipsLiveData(): LiveData<List<OccupantRelationship>>

    @Query("DELETE FROM occupant_relationship")
    suspend fun deleteAllOccupantRelationships()
}
