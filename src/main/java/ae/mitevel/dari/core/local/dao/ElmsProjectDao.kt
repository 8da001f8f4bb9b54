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

    @Query("DELETE FROM elms_project WHERE 1")
    suspend fun deleteProjects()

    /**
     * Drops rows whose developerName contains a hyphen. Rows with a null developerName are
     * dropped too, since NOT LIKE on NULL is not true.
     */
    @Query("SELECT * FROM elms_project WHERE name LIKE :source AND developerName NOT LIKE '%-%'  ORDER BY name ASC")
    fun lisProjects(classHash: Int, source: String): PagingSource<Int, ElmsProject>

}
