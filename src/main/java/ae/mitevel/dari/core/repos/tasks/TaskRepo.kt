package ae.mitevel.dari.core.repos.tasks

import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface TaskRepo {

    suspend fun markTaskAsOpened(taskId: Long): Result<Unit?>

    /**
     * isNotification is forwarded unchanged to the task request, null included.
     */
    fun listTasks(
        filters: ApplicationsFiltersData,
        scope: CoroutineScope,
        isNotification: Boolean?
    ): Flow<PagingData<Task>>

    fun getBendingTasksCount(): LiveData<Result<Long>>

    fun getPendingTaskNetworkOnly(notification: Boolean?): LiveData<Result<List<Task>>>

    fun getApplicationPendingTasks(applicationId: Long): LiveData<Result<List<Task>>>

    /**
     * Elements of the list may be null, so callers must handle null tasks.
     */
    suspend fun getPendingTasksByApplicationId(applicationId: Long): Result<List<Task?>>

    fun deleteAllPendingTasksByApplicationId(appId: Long): LiveData<Result<Unit>>
}
