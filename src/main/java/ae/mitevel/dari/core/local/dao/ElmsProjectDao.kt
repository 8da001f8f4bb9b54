package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ElmsProjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(projects: List<ElmsProject>)

    @Query("DELETE FROM project_elms WHERE 1")
    suspend fun deleteProjects()

    /**
     * Drops rows whose contractorName contains a hyphen. Rows with a null contractorName are
     * dropped too, since NOT LIKE on NULL is not true.
     */
    @Query("SELECT * FROM project_elms WHERE projectName LIKE :name AND contractorName NOT LIKE '%-%'  ORDER BY projectName ASC")
    fun lisProjects(classHash: Int, source: String): PagingSource<Int, ElmsProject>

}
