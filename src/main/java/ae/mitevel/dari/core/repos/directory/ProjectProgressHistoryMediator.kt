/*
 * Pages a single project's progress reports from the remote data source into the local database,
 * through the shared remote mediator base. The project id doubles as the base's source key.
 * deleteAllSavedPages parses that key back to a Long to clear the project's stored reports. Each
 * loaded page is mapped to ProjectReport rows, which savePage inserts.
 */
package ae.mitevel.dari.core.repos.directory

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

internal class ProjectProgressHistoryMediator(
    private val remote: DirectoryDataSource,
    database: DariDatabase,
    private val projectId: Long
) : BaseRemoteMediator<ProjectReport>(
    clazz = ProjectReport::class,
    database = database,
    source = projectId.toString()
) {

    private val projectsDao = database.projectDao()

    override suspend fun deleteAllSavedPages(key: String) {
        // A key that does not parse as a number falls back to -1 instead of throwing.
        projectsDao.deleteAllProjectReports(key.toLongOrNull() ?: -1)
    }

    override fun getId(item: ProjectReport): String {
        return item.id.toString()
    }

    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<ProjectReport>>> {
        val response = remote.listProjectProgressHistory(
            projectId = projectId,
            page = page,
            size = pageSize
        )

        return when (response) {
            is Result.Success -> {
                val data = response.data.result
                    ?.map {
                        // Reports without an id get -1, so several such reports in one page share
                        // that id.
                        ProjectReport(
                            id = it.id ?: -1,
                            projectId = projectId,
                            reportUrl = it.url,
                            date = it.date,
                            requestedBy = it.requestedBy,
                            inspectionCompany = it.inspectionCompany,
                            images = it.images
                        )
                    }
                    .orEmpty()

                // The first element handed to the base is always 1, whatever number of reports
                // arrived. The project list mediator passes the server's total record count here
                // instead.
                Result.success(1 to data)
            }

            is Result.Error -> response
            else -> Result.error()
        }
    }

    override suspend fun savePage(list: List<ProjectReport>, key: String) {
        projectsDao.insertProjectReports(list)
    }
}
