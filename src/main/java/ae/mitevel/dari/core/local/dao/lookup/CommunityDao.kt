/*
 * Room DAO for the community table: an insert that skips stored keys, an observable list of all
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
interface CommunityDao {
    /**
     * This insert does not update existing rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCommunities(response: List<Community>)

    @Query("SELECT * FROM community")
    fun getAllCommunitiesFlow(): Flow<List<Community>>

    @Query("DELETE FROM community")
    suspend fun deleteAllCommunities()
}
