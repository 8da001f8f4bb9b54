/*
 * Room DAO keeping total_count rows keyed by id: a replacing insert, deletes by id or in full, and
 * an observable read.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.TotalCount
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TotalCountDao {

    /**
     * A row with an already stored id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTotalCount(totalCount: TotalCount)

    @Query("DELETE FROM total_count WHERE id = :id")
    suspend fun deleteTotalCountById(id: String)

    @Query("DELETE FROM total_count")
    suspend fun deleteAll()

    /**
     * Emits null while no row has this id, and emits again on each table change.
     */
    @Transaction
    @Query("SELECT * FROM total_count WHERE id = :id")
    fun getTotalCountById(id: String): Flow<TotalCount?>
}
