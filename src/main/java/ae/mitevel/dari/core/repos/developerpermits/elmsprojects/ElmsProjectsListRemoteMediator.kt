/*
 * Pages ELMS projects from the developer permits remote source into the local database, filling in
 * the hooks of the shared remote mediator base class. The filter list is turned into one request
 * object on first use, and that same object goes with every page request. loadPage turns each
 * response page into a pair of the server's total record count and the mapped ElmsProject rows.
 * savePage inserts those rows through the ELMS project DAO, and deleteAllSavedPages clears that
 * DAO's projects.
 */
package ae.mitevel.dari.core.repos.developerpermits.elmsprojects

import ae.mitevel.dari.core.local.dao.ElmsProjectDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DeveloperPermitsDataSource
import ae.mitevel.dari.core.remote.request.permits.ElmsProjectRequest
import ae.mitevel.dari.core.remote.response.ElmsProjectContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

internal class ElmsProjectsListRemoteMediator(
    private val remote: DeveloperPermitsDataSource,
    database: DariDatabase,
    private val filters: List<FilterItem>,
    source: String
) : BaseRemoteMediator<ElmsProject>(ElmsProject::class, database, source) {
    /**
     * The DAO is taken from the database once, and every save and delete in this mediator goes
     * through it.
     */
    private val projectsDao: ElmsProjectDao = database.elmsProjectDao()
    /**
     * Built on first access and then kept, so every page sent through remote.listProjects carries
     * the same filter values from the filters given to the constructor.
     */
    private val filterRequest: ElmsProjectRequest by lazy {
        filters.toElmsProjectsRequestMap()
    }

    /**
     * Items are identified to the base class by elmsId, not by the id field that decides which
     * rows are kept.
     */
    override fun getId(item: ElmsProject): String = item.elmsId.toString()

    /**
     * The source argument is not used; all projects are removed through the DAO whatever source is
     * passed.
     */
    override suspend fun deleteAllSavedPages(source: String) = projectsDao.deleteProjects()

    /**
     * Rows are inserted as given, with no check against rows already stored.
     */
    override suspend fun savePage(data: List<ElmsProject>, source: String) =
        projectsDao.insertAll(data)

    /**
     * The pair holds the server's total record count first and the mapped projects of this page
     * second.
     */
    override suspend fun loadPage(page: Int, pageSize: Int):  Result<Pair<Int, List<ElmsProject>>> {
        return when (val result = remote.listProjects(page, pageSize, filterRequest)) {
            is Result.Success<RemoteResponse<ElmsProjectContainer>> -> {
                // A success with no result body still counts as success and gives Pair(0, empty
                // list).
                Result.success(
                    result.data.result?.let {
                        // A null recordsTotal becomes 0 and a null projects list becomes empty.
                        // Projects with a null id are dropped, so the list can be shorter than the
                        // page. For example, 10 projects with 2 null ids give 8 rows, while the
                        // total stays as the server sent it.
                        Pair(it.recordsTotal ?: 0, it.projects?.mapNotNull { response ->
                            response.id.takeIf { id -> id != null }?.let {
                                // Raw codes go through lookup functions: status and elmsStatus
                                // both through ProjectStatus.getStatus, category through
                                // ProjectCategory.getStatus, and usage type through
                                // DirectoryProjectUsageType.getType.
                                ElmsProject(
                                    elmsId = response.elmsId,
                                    id= response.id,
                                    name= response.name,
                                    nameAr= response.nameAr,
                                    propertyType = ProjectPropertyType.getType(response.propertyType),
                                    status = ProjectStatus.getStatus(response.status),
                                    developerName = response.developerName,
                                    developerNameAr= response.developerNameAr,
                                    progressPercentage= response.progressPercentage,
                                    municipalityId= response.municipalityId,
                                    municipalityEn= response.municipalityEn,
                                    municipalityAr= response.municipalityAr,
                                    communityId= response.communityId,
                                    communityEn= response.communityEn,
                                    communityAr= response.communityAr,
                                    districtId= response.districtId,
                                    districtEn= response.districtEn,
                                    districtAr= response.districtAr,
                                    projectNumber= response.projectNumber,
                                    usageType =  DirectoryProjectUsageType.getType(response.projectUsageType),
                                    buildingUsageAr= response.buildingUsageAr,
                                    buildingUsageEn= response.buildingUsageEn,
                                    isOffPlan= response.isOffPlan,
                                    isMortgage= response.isMortgage,
                                    hasEscrowAccount= response.hasEscrowAccount,
                                    category= ProjectCategory.getStatus(response.category),
                                    mainImage= response.mainImage,
                                    projectCategoryDesc= response.projectCategoryDesc,
                                    elmsStatus = ProjectStatus.getStatus(response.elmsStatus)
                                )
                            }
                        } ?: listOf()
                        )
                    } ?: Pair(0, listOf())
                )
            }
            is Result.Error -> {
                // Remote errors pass through unchanged, and any other result kind becomes a
                // generic Result.error().
                result
            }
            else -> Result.error()
        }
    }

}
