/*
 * Room DAO for project names that offers the same full read as a Flow and as LiveData, an insert
 * that skips stored keys and a full delete.
 */
package ae.mitevel.dari.core.local.dao.lookup

import ae.mitevel.dari.core.local.entity.lookup.*
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectNamesDao  {
    /**
     * Names whose key is already stored are kept as they are.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProjectNames(projectNamesEntity: List<ProjectName>)


    @Query("SELECT * from project_name")
    fun getAllProjectNamesFlow(): Flow<List<ProjectName>>

    @Query("SELECT * from project_name")
    fun getAllProjectNamesLiveData(): LiveData<List<ProjectName>>

    @Query("DELETE FROM project_name")
    suspend fun deleteAllProjectNames()
}
