/*
 * Pages remote tasks into the local database for the paging mediator. Each page request sends the
 * same filter request, maps the returned tasks to local entities and reports the server's total
 * count. Saving and clearing go straight to the task DAO.
 */
package ae.mitevel.dari.core.repos.tasks

import ae.mitevel.dari.core.local.dao.TaskDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.TaskDataSource
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import androidx.paging.ExperimentalPagingApi

@OptIn(ExperimentalPagingApi::class)
internal class TasksListRemoteMediator(
    private val remote: TaskDataSource,
    database: DariDatabase,
    source: String,
    private val filter: List<FilterItem>,
    private val isNotification: Boolean?
) : BaseRemoteMediator<Task>(Task::class, database, source) {

    private val taskDao: TaskDao = database.tasksDao()

    /**
     * Built once on first use and then reused for every page, so the filter list is read only at
     * that point.
     */
    private val filterRequest by lazy { filter.toFilterRequest(isNotification) }

    override suspend fun savePage(items: List<Task>, source: String) {
        taskDao.insertAll(items)
    }

    /**
     * A missing container yields 0 paired with an empty list, and a missing task list yields an
     * empty list. Any non-success result that is not an Error becomes a generic error.
     */
    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<Task>?>> {
        val result = remote.getTasks(
            page = page,
            size = pageSize,
            request = filterRequest)
        return when (result) {
            is Result.Success -> {
                val container: TaskResponseContainer? = result.data.result
                Result.success(
                    (container?.totalCount ?: 0) to (container?.tasks?.map { item ->
                        item.toLocal()
                    } ?: emptyList())
                )
            }
            else -> (result as? Result.Error) ?: Result.error()
        }
    }

    /**
     * The source is not used; every task row is deleted.
     */
    override suspend fun deleteAllSavedPages(source: String) {
        taskDao.deleteAllTasks()
    }

    override fun getId(item: Task) = item.id.toString()
}
