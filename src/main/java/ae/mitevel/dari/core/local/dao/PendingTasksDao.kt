/*
 * Stores pending task rows and exposes their stored total as a Flow. It deletes all tasks or only
 * the tasks of one application.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.applicationmanager.task.PendingTasks
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PendingTasksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tasks: List<PendingTasks>)

    /**
     * Returns the stored pending task count (totalCount of the first row).
     */
    @Query("SELECT totalCount FROM PendingTasks LIMIT 1")
    fun getPendingTasksCount(): Flow<Int>

    /**
     * WHERE 1 matches and removes every row.
     */
    @Query("DELETE FROM PendingTasks WHERE 1")
    suspend fun deleteAllPendingTasks()
    /**
     * Rows whose itemID is SubmitProgressBar are kept. The method returns how many rows were
     * deleted.
     */
    @Query("DELETE FROM PendingTasks WHERE applicationID LIKE :applicationId AND itemID NOT LIKE 'SubmitProgressBar'")
    suspend fun deleteAllPendingTasksByApplicationId(applicationId: Long): Int


}
