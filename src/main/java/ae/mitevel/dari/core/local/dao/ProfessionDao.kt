/*
 * Room access for professions: bulk replace-insert, full delete, and a paged listing filtered by a
 * LIKE match on professionName and sorted alphabetically.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProfessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(professionEntities: List<ProfessionEntity>)

    /**
     * WHERE 1 removes every profession row.
     */
    @Query("DELETE FROM profession WHERE 1")
    suspend fun deleteProfessions()

    @Query("SELECT * FROM profession WHERE professionName LIKE :name ORDER BY professionName ASC")
    fun lisProfessions(classHash: Int, source: String): PagingSource<Int, ProfessionEntity>

}
