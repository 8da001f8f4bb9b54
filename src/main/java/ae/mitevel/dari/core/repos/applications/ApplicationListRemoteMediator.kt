/*
 * Pages the application list from the remote applications source into the local applications table
 * through BaseRemoteMediator. The filter items and optional application id are turned once into a
 * request, which every page call reuses with its own page and size. Each returned application is
 * mapped to an ApplicationEntity keyed by its task id.
 */
package ae.mitevel.dari.core.repos.applications

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationsDataSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

class ApplicationListRemoteMediator(
    private val remote: ApplicationsDataSource,
    database: DariDatabase,
    private val filter: List<FilterItem>,
    private val applicationID: String?,
    source: String,
) : BaseRemoteMediator<ApplicationEntity>(
    clazz = ApplicationEntity::class,
    database = database,
    source = source
) {

    private val applicationsDao = database.applicationsDao()

    /**
     * Deletes every saved application; the source argument is not used.
     */
    override suspend fun deleteAllSavedPages(source: String) {
        applicationsDao.deleteAllApplications()
    }

    override fun getId(item: ApplicationEntity): String = item.id

    /**
     * Built lazily on first use and then kept, so all pages share one request; later changes to
     * the contents of the filter list are not picked up.
     */
    private val filterRequest by lazy { filter.toFilterRequest(applicationID) }

    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<ApplicationEntity>>> {

        return when (val response = remote.getApplications(request = filterRequest, page = page, size = pageSize)) {
            is Result.Success -> {
                val result = response.data.result
                Result.success(
                    Pair(result?.totalCount ?: 0,
                        result?.applications?.map {
                            ApplicationEntity(
                                id = it.taskId,
                                updateTimestamp = it.updateTimestamp?.time,
                                elmsApplicationNumber = it.elmsApplicationNumber,
                                applicationType = it.applicationType,
                                applicationStatus = it.applicationStatus,
                                progressStatus = it.progressStatus,
                                initiatorNameEn = it.initiatorNameEn,
                                initiatorNameAr = it.initiatorNameAr,
                                submittedDate = it.submittedDate?.time,
                                propertyId = it.propertyId ?: it.elmsPropertyId,
                                applicationNumber = it.applicationNumber,
                                isMultipleUnits = it.multipleUnit,
                                flowType = it.flowType,
                                currentAssigneeCompanyId = it.currentAssigneeCompanyId,
                            )
                        } ?: emptyList()))
            }
            is Result.Error -> response
            else -> Result.error()
        }
    }

    /**
     * Inserts the mapped page; source is ignored here as well.
     */
    override suspend fun savePage(list: List<ApplicationEntity>, source: String) {
        applicationsDao.insertAll(list)
    }
}
