/*
 * Loads pages of application units or buildings from the remote property source and stores them in
 * the local database through the shared BaseRemoteMediator flow. Each loadPage call picks one of
 * four endpoints from two tests: whether a contract id was given and whether the application type
 * is a lease kind. It then maps the returned unit responses to ApplicationProperty rows and
 * reports the server's total count. Pages are written with savePage and cleared with
 * deleteAllSavedPages.
 */
package ae.mitevel.dari.core.repos.applicationproperties.buildings

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

/**
 * applicationId and contractId default to -1, which loadPage treats as unset; a set contractId
 * wins over applicationId when choosing the endpoint.
 */
class ApplicationBuildingsRemoteMediator(
    private val applicationType: ApplicationType,
    private val remote: PropertyDataSource,
    database: DariDatabase,
    source: String,
    private val applicationId: Long = -1L,
    private val contractId: Long = -1L,
) : BaseRemoteMediator<ApplicationProperty>(
    clazz = ApplicationProperty::class,
    database = database,
    source = source
) {

    private val applicationPropertyDao = database.applicationPropertyDao()

    /**
     * Clears every stored application property, not only the rows for this source, since the
     * source argument is not used.
     */
    override suspend fun deleteAllSavedPages(source: String) {
        applicationPropertyDao.deleteAll()
    }

    override fun getId(item: ApplicationProperty) = item.id.toString()

    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<ApplicationProperty>>> {
        // Application types that use the lease unit endpoints; every other type goes to the PMA
        // contract or application buildings endpoints.
        val leaseDraftArray = arrayOf(
                LeaseRegistration,
                LeaseRenewal,
                LeaseClosure,
                LeaseAmendment,
                LeaseClosure,
                LeaseCancel,
                LeaseTerminateByCourt
        )

        val response = when {
            contractId != -1L -> {
                if (applicationType in leaseDraftArray)
                    remote.getLeaseFinalContractUnit(contractId = contractId, page = page, size = pageSize)
                else
                    remote.getPmaFinalContractBuildings(contractId = contractId, page = page, size = pageSize)
            }
            else -> {
                if (applicationType in leaseDraftArray) {
                    remote.getApplicationUnitsPagination(applicationId = applicationId, page = page, size = pageSize)
                } else {
                    remote.getApplicationBuildings(applicationId = applicationId, page = page, size = pageSize)
                }
            }
        }

        return when (response) {
            is Result.Success -> {
                val result = response.data.result
                // Units are stored under the application id, or the contract id when no application is set
                val applicationPropertyList = result?.unitResponses?.map {
                    it.toLocal(if (applicationId == -1L) contractId else applicationId)
                } ?: emptyList()
                // Falls back from totalCount to totalRecords to 0, so a response with totalCount
                // null and totalRecords 12 reports 12.
                val totalCount = result?.totalCount ?: result?.totalRecords ?: 0

                Result.success(Pair(
                    totalCount,
                    applicationPropertyList
                ))
            }
            is Result.Error -> response
            else -> Result.error()
        }
    }

    /**
     * Inserts the mapped page as is; the source argument is not used here either.
     */
    override suspend fun savePage(list: List<ApplicationProperty>, source: String) {
        applicationPropertyDao.insertAll(list)
    }
}
