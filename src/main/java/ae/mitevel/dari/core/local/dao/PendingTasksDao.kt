package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.TaskKey
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PendingTasksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(taskKey : List<TaskKey>)

    /**
     * Returns the full task list with the highest priority first, not a number.
     */
    @Query("SELECT * FROM PendingTasks ORDER BY priority DESC")
    fun getPendingTasksCount(): Flow<List<TaskKey>?>

    @Query("DELETE FROM PendingTasks WHERE 1")
    suspend fun deleteAllPendingTasks()
    /**
     * The task whose itemID is 'SubmitProgressBar' is kept for that application.
     */
    @Query("DELETE FROM PendingTasks WHERE applicationID LIKE :id AND itemID NOT LIKE 'SubmitProgressBar'")
    suspend fun deleteAllPendingTasksByApplicationId(id : Long)


}
