/*
 * Declares the task repository: a paged task list built from filter data in a caller's scope,
 * pending-task queries exposed as LiveData, and suspend calls to look up a single task and to mark
 * a task as opened.
 */
package ae.mitevel.dari.core.repos.tasks

import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface TaskRepo {
    /**
     * isNotification is nullable, so callers may leave it unset or pass true or false.
     */
    fun listTasks(
        applicationsFiltersData: ApplicationsFiltersData,
        scope: CoroutineScope,
        isNotification: Boolean?,
    ): Flow<PagingDataWithSource<Task>>
    fun getPendingTaskNetworkOnly(isNotification: Boolean?): LiveData<Result<TaskResponseContainer>>
    suspend fun getPendingTasksByApplicationId(applicationId: Long): Task?
    fun getBendingTasksCount(): LiveData<Int>
    fun getApplicationPendingTasks(applicationId: Long): LiveData<Result<TaskResponseContainer>>
    suspend fun markTaskAsOpened(taskId: Long): Result<RemoteResponse<Any?>>
    fun deleteAllPendingTasksByApplicationId(applicationId: Long): LiveData<Int>
}
