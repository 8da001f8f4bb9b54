/*
 * Loads the units (properties) tied to an application, contract or mortgage, either cached in the
 * Room database or fetched straight from the remote data source. The four-argument
 * getApplicationUnits passes resultLiveData three lambdas: a local DAO query, a network call, and
 * a save step that replaces the cached units for that id and building. getApplicationUnitsFlow
 * pairs an ApplicationBuildingsRemoteMediator with a DAO query in createPagingFlow, and both share
 * one id key string. The remaining methods use network-only helpers, and their mapping lambdas
 * turn response units into ApplicationProperty entities without writing them to the database.
 */
package ae.mitevel.dari.core.repos.applicationproperties

import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.ApplicationPropertyDao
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
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.repos.applicationproperties.buildings.ApplicationBuildingsRemoteMediator
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ApplicationPropertyRepoImpl @Inject constructor(
    private val applicationPropertyDao: ApplicationPropertyDao,
    private val propertyDataSource: PropertyDataSource,
    private val database: DariDatabase
) : ApplicationPropertyRepo {

    override fun getApplicationUnits(
        applicationType: ApplicationType,
        applicationId: Long,
        contractId: Long,
        buildingRegNumber: String
    ) = resultLiveData(
        {
            // A contractId of -1 means there is no contract, so the application id becomes the
            // cache key. For example, contractId -1 and applicationId 55 read the rows stored
            // under 55, while contractId 9 reads the rows under 9.
            val id = if (contractId != -1L) contractId else applicationId
            applicationPropertyDao.getUnitsForApplication(id, buildingRegNumber)
        },
        {
            val id = if (contractId != -1L) contractId else applicationId

            // Without a contract, the six listed lease types fetch only page 0 with six units from
            // the paginated endpoint, and that call does not take buildingRegNumber. Every other
            // type fetches units by building.
            if (contractId == -1L) {
                if (applicationType == LeaseRegistration ||
                    applicationType == LeaseRenewal ||
                    applicationType == LeaseCancel || applicationType == LeaseAmendment ||
                    applicationType == LeaseClosure || applicationType == LeaseTerminateByCourt
                ) {
                    propertyDataSource.getApplicationUnitsPagination(
                        applicationId = id,
                        page = 0,
                        size = 6
                    )
                } else {
                    propertyDataSource.getApplicationUnits(
                        applicationId = id, buildingRegNumber = buildingRegNumber
                    )
                }
            } else {
                // When a contract id is present, units come from the final contract's building,
                // whatever the application type.
                propertyDataSource.getFinalContractBuildingUnits(
                    contractId = id, buildingRegNumber = buildingRegNumber
                )
            }
        },
        { response ->
            val id = if (contractId != -1L) contractId else applicationId
            val units = response.result?.units
            // A null or empty unit list skips the save, so the cached rows stay in place instead
            // of being cleared.
            if (!units.isNullOrEmpty()) {
                // Delete and insert share one transaction, so the old rows are replaced as a unit,
                // and a failing insert rolls the delete back.
                database.withTransaction {
                    applicationPropertyDao.deleteUnitForApplication(id, buildingRegNumber)
                    applicationPropertyDao.insertAll(units.map {
                        it.toLocal(id)
                    })
                }
            }
        }
    )

    /**
     * A null result or a null unit list maps to an empty list, so callers never receive null.
     */
    override suspend fun getApplicationUnits(applicationId: Long) =
        networkOnlySuspend({
            propertyDataSource.getApplicationUnitsProperties(applicationId = applicationId)
        }) { response ->
            response.result?.units?.map { unit ->
                unit.toLocal(applicationId = applicationId)
            } ?: listOf()
        }

    override fun getApplicationUnitsFlow(
        applicationType: ApplicationType,
        contractId: Long,
        applicationId: Long,
        scope: CoroutineScope
    ): Flow<PagingDataWithSource<ApplicationProperty>> {

        // This key string is passed to the mediator, the DAO query and createPagingFlow, so all
        // three address the same set of rows.
        val applicationIdOrContractId =
            if (contractId == -1L) "$applicationId" else "$contractId"

        @OptIn(ExperimentalPagingApi::class) val remoteMediator =
            ApplicationBuildingsRemoteMediator(
                applicationType,
                propertyDataSource,
                database,
                applicationIdOrContractId,
                contractId,
                applicationId,
            )
        return createPagingFlow(
            remoteMediator, {
                // The query filters by the mediator's classHash as well as the id key, so it pages
                // only the rows tied to that hash.
                applicationPropertyDao.listUnitsForApplication(
                    remoteMediator.classHash,
                    applicationIdOrContractId
                )
            }, database.totalCountDao(), scope, applicationIdOrContractId
        )
    }

    override suspend fun getContractUnit(contractId: Long) =
        networkOnlySuspend({
            // This requests page 0 with six items, and the !! throws if the response carries no
            // result instead of falling back to an empty value.
            propertyDataSource.getContractUnit(contractId, 0, 6)
        }) { response ->
            response.result!!
        }

    /**
     * Page 0 with a size of 10000 asks for all units in a single page. Nothing is cached.
     */
    override fun getLeaseApplicationUnits(applicationId: Long) =
        networkOnlyLiveData({
            propertyDataSource.getApplicationUnitsPagination(
                applicationId = applicationId,
                page = 0,
                size = 10000
            )
        }) { response ->
            response.result?.units?.map { unit ->
                unit.toLocal(applicationId = applicationId)
            } ?: listOf()
        }

    override suspend fun getMortgageApplicationProperties(mortgageId: Long) =
        networkOnlySuspend({
            // toLocal receives mortgageId as its id, so the returned units are tagged with the
            // mortgage rather than an application.
            propertyDataSource.getMortgageApplicationProperties(mortgageId = mortgageId)
        }) { response ->
            response.result?.units?.map { unit ->
                unit.toLocal(mortgageId)
            } ?: listOf()
        }
}
