package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.*
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TaskDao {
    /**
     * Returns an empty list when the application has no tasks.
     */
    @Query("SELECT * FROM task WHERE application_id = :appId")
    suspend fun getPendingTasksByApplication(appId: Long): List<TaskEntity>

    @Query("SELECT * FROM task")
    fun listTasks(applicationId: Int, applicationName: String): PagingSource<Int, TaskEntity>

    /**
     * Both name and id must match; a row that matches only one is kept.
     */
    @Query("DELETE FROM task WHERE application_name = :applicationName AND application_id = :appId")
    suspend fun deleteAllPendingTasksByApplicationId(appId: Long, applicationName: String)

    /**
     * Tasks whose key already exists are skipped, not updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(tasks: List<TaskEntity>)

    @Query("DELETE FROM task")
    suspend fun deleteAllTasks()


}
