/*
 * Loads directory data (projects, professions and project progress reports) from the remote source
 * and stores it in the Room database. Project details follow one path: the response is mapped into
 * a project row plus room, plot and service-charge child rows, those are saved, and observers read
 * the stored project through the DAO. The three list methods each build a remote mediator and hand
 * it to createPagingFlow together with a DAO query lambda and a string key. The mediator and the
 * query share the injected database, so rows one writes are the rows the other reads. Profession
 * details and the financial summary go through network-only helpers and write nothing locally
 * here.
 */
package ae.mitevel.dari.core.repos.directory

import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.ProfessionDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownType
import ae.mitevel.dari.core.local.entity.project.ProjectPlotUsageType
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectResidentialRoomsBreakdown
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource
import ae.mitevel.dari.core.remote.response.ProfessionDetailsResponse
import ae.mitevel.dari.core.remote.response.ProjectResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.directory.profession.ProfessionsListRemoteMediator
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.filterNotNull
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultLiveData
import ae.mitevel.dari.core.utils.takeIfGreaterThanZero
import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DirectoryRepoImpl @Inject constructor(
    private val database: DariDatabase,
    private val remote: DirectoryDataSource
) : DirectoryRepo {
    /**
     * Both DAOs are taken once from the injected database; the same database instance is also
     * passed to every mediator.
     */
    private val professionDao: ProfessionDao = database.professionDao()
    private val projectDao = database.projectDao()
    /**
     * The mapper unwraps result with !!, so a response whose result is null throws
     * NullPointerException inside the mapper instead of yielding a value.
     */
    override suspend fun getProjectFinancialsSummary(projectId: Long) = networkOnlySuspend(
        { remote.getProjectFinancialsSummary(projectId) },
        { it.result!! }
    )

    /**
     * Observers read the local query, and filterNotNull keeps a missing row from reaching them.
     * The remote call only refreshes the stored project through the save lambda.
     */
    override fun getProjectById(id: Long): LiveData<Result<ProjectDetails>> = resultLiveData(
        { projectDao.getProjectDetailsByIdLiveData(id).filterNotNull() },
        { remote.getProjectDetails(id) },
        { it: RemoteResponse<ProjectResponse> ->
            val projectResponse = it.result ?: return@resultLiveData
            val project = projectResponse.toLocal()

            // rooms stays null when the response has no residential breakdown. The save step
            // relies on that null to keep earlier room rows.
            val rooms = projectResponse.residentialRoomsBreakdown?.map { residentialRoom ->
                ProjectResidentialRoomsBreakdown(
                    projectId = project.id,
                    type = ProjectPropertyType.getType(residentialRoom.type),
                    studio = residentialRoom.studio?.takeIfGreaterThanZero(),
                    oneBedroom = residentialRoom.oneBedroom?.takeIfGreaterThanZero(),
                    twoBedroom = residentialRoom.twoBedroom?.takeIfGreaterThanZero(),
                    threeBedroom = residentialRoom.threeBedroom?.takeIfGreaterThanZero(),
                    fourBedroom = residentialRoom.fourBedroom?.takeIfGreaterThanZero(),
                    fiveBedroom = residentialRoom.fiveBedroom?.takeIfGreaterThanZero(),
                    sixBedroom = residentialRoom.sixBedroom?.takeIfGreaterThanZero(),
                    sevenBedroom = residentialRoom.sevenBedroom?.takeIfGreaterThanZero(),
                    eightBedroom = residentialRoom.eightBedroom?.takeIfGreaterThanZero(),
                    nineBedroom = residentialRoom.nineBedroom?.takeIfGreaterThanZero(),
                    tenBedroom = residentialRoom.tenBedroom?.takeIfGreaterThanZero(),
                    elevenBedroom = residentialRoom.elevenBedroom?.takeIfGreaterThanZero(),
                    twelveBedroom = residentialRoom.twelveBedroom?.takeIfGreaterThanZero(),
                    thirteenBedroom = residentialRoom.thirteenBedroom?.takeIfGreaterThanZero(),
                    fourteenBedroom = residentialRoom.fourteenBedroom?.takeIfGreaterThanZero(),
                    fifteenBedroom = residentialRoom.fifteenBedroom?.takeIfGreaterThanZero()
                )
            }

            val plotsBreakdown = projectResponse.plotsBreakdown
            // listOfNotNull drops whichever breakdown list is missing. For example, three plot
            // entries and a null commercial list produce three rows. An unknown usageType key
            // falls back to COMMERCIAL and an unknown breakdownType key falls back to PLOTS. An
            // area of zero or less is stored as null.
            val plots = listOfNotNull(
                plotsBreakdown?.plotBreakdownDetails,
                plotsBreakdown?.commercialBreakdownDetails
            ).map { plotBreakdown ->
                plotBreakdown.map { plot ->
                    ProjectPlotBreakdownDetails(
                        projectId = project.id,
                        usageType = ProjectPlotUsageType.values()
                            .find { it.key == plot.usageType }
                            ?: ProjectPlotUsageType.COMMERCIAL,
                        area = plot.area?.takeIf { it > 0.0 },
                        breakdownType = ProjectPlotBreakdownType.values()
                            .find { it.key == plot.breakdownType }
                            ?: ProjectPlotBreakdownType.PLOTS
                    )
                }
            }.flatten()
            // Each service group is flattened into one row per charge, and the group's id, dates
            // and report are copied onto every row. A group with null charges adds no rows, so two
            // groups with two and three charges give five rows. A missing group id becomes -1,
            // missing text becomes an empty string and a missing amount becomes 0.0.
            val serviceCharges = projectResponse.serviceCharges?.map { service ->
                service.charges?.map { charge ->
                    ProjectServiceCharges(
                        projectId = project.id,
                        groupId = service.id ?: -1,
                        subProjectCategory = charge.subProjectCategory.orEmpty(),
                        subProjectNameAr = charge.subProjectNameAr.orEmpty(),
                        subProjectNameEn = charge.subProjectNameEn.orEmpty(),
                        subProjectType = charge.subProjectType.orEmpty(),
                        serviceCharges = charge.serviceCharges ?: 0.0,
                        startDate = service.startDate,
                        endDate = service.endDate,
                        reportUlr = service.report

                    )
                } ?: listOf()
            }?.flatten() ?: listOf()
            // The project is written before its child rows. Plots and service charges are always
            // deleted and then reinserted for this project, so a response without them leaves none
            // stored. On IO: the deletes and the charges insert are blocking DAO calls, which Room
            // refuses on the main thread (where resultLiveData saves).
            withContext(Dispatchers.IO) {
                projectDao.insertProject(project)
                projectDao.deletePlotsBreakdownDetailsByProjectId(project.id)
                projectDao.insertPlotsBreakdown(plots)
                projectDao.deleteProjectServiceByProjectById(project.id)
                projectDao.insertProjectServiceCharges(serviceCharges)
                // Room breakdowns are replaced only when the response carries them. A null rooms
                // list leaves the earlier rows in place, unlike plots and charges.
                rooms?.let {
                    projectDao.deleteResidentialRoomsBreakdownByProjectId(project.id)
                    projectDao.insertResidentialRoomsBreakdown(rooms)
                }
            }
        }
    )

    override fun listProfessions(filters: List<FilterItem>, scope: CoroutineScope?): Flow<PagingDataWithSource<ProfessionEntity>> {
        // The key is a hash of the request map built from the filters. The same filter set
        // therefore resolves to the same cached pages and total count, while a different set gets
        // its own.
        val key = filters.toDirectoryProfessionsRequestMap().hashCodeString()
        val mediator =
            ProfessionsListRemoteMediator(
                remote,
                database,
                filters,
                key
            )
        // The mediator and createPagingFlow receive the same key, so the pages the mediator
        // fetches are stored under the key the query filters on.
        return createPagingFlow(
            mediator,
            {
                // The query is scoped by both the mediator's classHash and the filter key, so rows
                // cached by other mediators or other filter sets are not mixed in.
                professionDao.lisProfessions(mediator.classHash, key)
            },
            database.totalCountDao(),
            scope,
            key
        )
    }

    /**
     * Like the financial summary, a response with a null result throws inside the mapper. Nothing
     * is written to the database.
     */
    override fun getProfessionById(id: Long): LiveData<Result<ProfessionDetailsResponse>> =
        networkOnlyLiveData(
            { remote.getProfessionDetails(id) },
            { it.result!! }
        )

    /**
     * Reads only the stored project details, with no network call. A project that was never
     * fetched gets whatever the DAO returns for an absent id.
     */
    override suspend fun getProjectDetailsByIdLocally(id: Long) =
        projectDao.getProjectDetailsByIdSuspend(id)

    override fun listProjectReports(
        id: Long,
        scope: CoroutineScope?
    ): Flow<PagingDataWithSource<ProjectReport>> {
        // The key is the project id as text. The mediator receives the raw id, and only
        // createPagingFlow and the query see the key, so both must derive it from the same id.
        val key = id.toString()
        val mediator =
            ProjectProgressHistoryMediator(
                remote,
                database,
                id
            )
        return createPagingFlow(
            mediator,
            {
                projectDao.listAllProjectReports(mediator.classHash, key)
            },
            database.totalCountDao(),
            scope,
            key
        )
    }

    override fun listProjects(filters: List<FilterItem>, scope: CoroutineScope?): Flow<PagingDataWithSource<Project>> {
        // Works like listProfessions but uses the project request map for the key, keeping project
        // list pages apart for each filter set.
        val key = filters.toDirectoryProjectsRequestMap().hashCodeString()
        val mediator =
            ProjectsListRemoteMediator(
                remote,
                database,
                filters,
                key
            )
        return createPagingFlow(
            mediator,
            {
                projectDao.lisProjects(mediator.classHash, key)
            },
            database.totalCountDao(),
            scope,
            key
        )
    }
}
