/*
 * Pages the filtered project directory from the remote data source into the local project table,
 * through the shared remote mediator base. The filters are converted once into a request map. Each
 * loadPage call sets page and size on that map before calling the server. The results come back as
 * local Project entities, paired with the server's total record count.
 */
package ae.mitevel.dari.core.repos.directory

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

internal class ProjectsListRemoteMediator(
    private val remote: DirectoryDataSource,
    database: DariDatabase,
    private val filters: List<FilterItem>,
    source: String
) : BaseRemoteMediator<Project>(
    clazz = Project::class,
    database = database,
    source = source
) {

    private val projectsDao = database.projectDao()
    /**
     * Built lazily on the first load and then reused, so each call overwrites the previous page
     * and size while the filter entries stay fixed for this mediator's lifetime.
     */
    private val filterRequest by lazy { filters.toDirectoryProjectsRequestMap().toMutableMap() }

    override suspend fun deleteAllSavedPages(key: String) {
        // Clears every stored project whatever the key is, not only the rows for this source.
        projectsDao.deleteProjects()
    }

    override fun getId(item: Project): String {
        return item.id.toString()
    }

    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<Project>>> {
        filterRequest["page"] = page.toString()
        filterRequest["size"] = pageSize.toString()

        return when (val result = remote.listProjects(filterRequest)) {
            is Result.Success -> {
                val data = result.data
                // A missing result body yields a total of 0 and an empty list rather than an
                // error.
                val count = data.result?.recordsTotal ?: 0
                val projects = data.result?.projects?.map { it.toLocal() } ?: emptyList()
                Result.success(count to projects)
            }

            is Result.Error -> result
            else -> Result.error()
        }
    }

    override suspend fun savePage(list: List<Project>, key: String) {
        projectsDao.insertAll(list)
    }
}
