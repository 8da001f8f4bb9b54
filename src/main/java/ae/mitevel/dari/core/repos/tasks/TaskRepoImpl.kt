/*
 * Serves application tasks by combining a remote task source with the local database. Task lists
 * are paged through a remote mediator and a DAO query that share one filter key. A network-only
 * call saves the first pending task into the pending-tasks table, which replaces all of its
 * earlier rows, and that table's row count is exposed as LiveData. Deleting by application clears
 * pending rows, pending tasks and page keys together.
 */
package ae.mitevel.dari.core.repos.tasks

import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.PendingTasks
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.TaskDataSource
import ae.mitevel.dari.core.remote.request.TaskServiceRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagingData

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class TaskRepoImpl @Inject constructor(
    private val remote: TaskDataSource,
    private val database: DariDatabase,
) : TaskRepo {

    /**
     * DAOs are taken from the database once, at construction, and reused by every call.
     */
    private val taskDao = database.tasksDao()
    private val pendingTasksDao = database.pendingTasksDao()
    private val keysDao = database.pageKeysDao()

    override fun listTasks(
        applicationsFiltersData: ApplicationsFiltersData,
        scope: CoroutineScope,
        isNotification: Boolean?,
    ): Flow<PagingDataWithSource<Task>> {
        // The filters, with the notification flag, are turned into a request and hashed to a
        // string, so equal filters give the same key for the mediator, the DAO query and the
        // paging flow.
        val filterRequest = applicationsFiltersData.filters.toFilterRequest(isNotification).hashCodeString()
        val remoteMediator =
            TasksListRemoteMediator(remote, database, filterRequest, applicationsFiltersData.filters, isNotification)
        return createPagingFlow(
            remoteMediator,
            {
                // Rows are selected by both the mediator's class hash and the filter key, matching
                // what the mediator stores.
                taskDao.listTasks(
                    remoteMediator.classHash,
                    filterRequest
                )
            },
            database.totalCountDao(),
            scope,
            filterRequest,
        )
    }


    /**
     * A null container or null task list returns early, so the stored pending tasks stay as they
     * were.
     */
    private suspend fun saveTasks(taskResponseContainer: TaskResponseContainer?) {
        val tasks = taskResponseContainer?.tasks ?: return
        val totalCount = taskResponseContainer.totalCount
        // Existing rows are cleared before insertion, so the table mirrors only the latest
        // response, and each row carries the response's total count.
        pendingTasksDao.deleteAllPendingTasks()
        pendingTasksDao.insertAll(tasks.map {
            PendingTasks(it.id, it.applicationId, totalCount)
        })
    }
    override fun getPendingTaskNetworkOnly(isNotification: Boolean?): LiveData<Result<TaskResponseContainer>> {
        return networkOnlyLiveData(
            {
                // Asks for page 0 with size 1, so the saved rows hold at most that page while
                // totalCount carries the full pending total.
                remote.getTasks(
                    page = 0, size = 1, request = TaskServiceRequest(
                        taskStatus = ApplicationStepStatus.PENDING.value,
                        isNotification = isNotification,
                    )
                )
            },
            {
                saveTasks(it.result)
                it.result!!
            }
        )
    }

    override suspend fun getPendingTasksByApplicationId(applicationId: Long): Task? {
        // Returns null when the application has no pending task.
        return taskDao.getPendingTasksByApplication(applicationId).firstOrNull()
    }

    override fun getBendingTasksCount(): LiveData<Int> {
        // Null counts are dropped, so observers only receive numeric values.
        return pendingTasksDao.getPendingTasksCount().filterNotNull().asLiveData()
    }


    override fun getApplicationPendingTasks(applicationId: Long): LiveData<Result<TaskResponseContainer>> {
        return networkOnlyLiveData(
            {
                remote.getApplicationPendingTasks(
                    status = ApplicationStepStatus.PENDING.value, applicationId = applicationId
                )
            },
            { it.result!! }
        )
    }

    override suspend fun markTaskAsOpened(taskId: Long): Result<RemoteResponse<Any?>> {
        return networkOnlySuspend(
            {
                remote.markTaskAsOpened(taskId)
            },
            { it }
        )
    }

    override fun deleteAllPendingTasksByApplicationId(applicationId: Long): LiveData<Int> {
        return liveData(
            context = Dispatchers.IO
        ) {
            val deletedPendingTasks = pendingTasksDao.deleteAllPendingTasksByApplicationId(applicationId)
            val deletedTasks = taskDao.deleteAllPendingTasksByApplicationId(
                applicationId,
                ApplicationStepStatus.PENDING.value
            )
            // Page keys are stored under the Task page class hash, with the application id as text
            // for the item id.
            val deletedKeys = keysDao.deleteKeysByItemId(BaseRemoteMediator.pageClassHash(Task::class), applicationId.toString())

            // Emits the largest of the three deletion counts, so 2 pending, 3 tasks and 1 key emit
            // 3.
            emit(max(deletedPendingTasks, max(deletedTasks, deletedKeys)))
        }
    }

    companion object
}
