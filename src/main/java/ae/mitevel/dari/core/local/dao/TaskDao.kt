/*
 * Room DAO over the task table with per-application reads and deletes, a paging source, a
 * replacing bulk insert and a full clear.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TaskDao {
    @Query("SELECT * FROM task WHERE application_id = :appId")
    suspend fun getPendingTasksByApplication(applicationId: Long): List<Task>

    /**
     * Room invalidates the returned PagingSource whenever the task table changes, so the pager
     * loads a fresh one.
     */
    @Query("SELECT * FROM task")
    fun listTasks(classHash: Int, source: String): PagingSource<Int, Task>

    @Query("DELETE FROM task WHERE application_name = :applicationName AND application_id = :appId")
    suspend fun deleteAllPendingTasksByApplicationId(applicationId: Long, status: String): Int

    /**
     * A task whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tasks: List<Task>)

    /**
     * Removes every task with no filter.
     */
    @Query("DELETE FROM task")
    suspend fun deleteAllTasks()


}
