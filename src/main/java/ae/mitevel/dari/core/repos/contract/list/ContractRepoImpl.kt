/*
 * Builds contract detail data for several contract kinds and paged contract lists from remote data
 * sources. Each detail method passes two lambdas to networkOnlyLiveData or networkOnlySuspend: a
 * fetch step that returns a Result and a mapping step that turns its payload into what the screen
 * gets. The lease and PMA methods make several calls in the fetch step: the application, then
 * property details, units and uploaded documents. They pack the answers into an intermediate
 * container, which the mapping step flattens. PMA units are also written to the property table.
 * Contract lists pair a ContractListRemoteMediator with a Room query, and both are keyed by the
 * same filter request hash.
 */
package ae.mitevel.dari.core.repos.contract.list

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.ContractDao
import ae.mitevel.dari.core.local.dao.PropertyDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.applicationbuilding.ApplicationBuildings
import ae.mitevel.dari.core.remote.response.contract.MortgageContractResponseContainer
import ae.mitevel.dari.core.remote.response.contract.MusatahaRegistrationContractDetailsResponse
import ae.mitevel.dari.core.remote.response.contract.POAContractDetailsResponse
import ae.mitevel.dari.core.repos.contract.list.paging.ContractListRemoteMediator
import ae.mitevel.dari.core.repos.contract.list.paging.toFilterRequest
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentRequest
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.mappers.toPropertyEntity

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ContractRepoImpl @Inject constructor(
    private val contractDataSource: ContractDataSource,
    private val propertyDataSource: PropertyDataSource,
    private val documentRemote: DocumentsDataSource,
    private val database: DariDatabase,
) : ContractRepo {

    /**
     * Both DAOs come from the injected database, which is also handed to the remote mediator and
     * the paging flow, so rows cached here and rows read by lists sit in one store.
     */
    private val contractDao: ContractDao = database.contractDao()
    private val propertyDao: PropertyDao = database.propertyDao()

    /**
     * Extra calls are made only when the application call succeeds. Property details are fetched
     * only for a real plot id, and units only for multi-unit leases. Documents are fetched only
     * for a usable application id. Any call that is skipped leaves its field at the container
     * default.
     */
    override fun getLeaseContractDetails(contractId: Long): LiveData<Result<ContractDetailsResponse>> {
        return networkOnlyLiveData(
            {
                val leaseApplicationResult = contractDataSource.getLeaseContractDetails(contractId)
                
                if (leaseApplicationResult is Result.Success) {
                    val leaseApplication = leaseApplicationResult.data.result
                    
                    val propertyDetailsResponse =
                        if (leaseApplication?.plotId != null && leaseApplication.plotId != 0L)
                            propertyDataSource.getPropertyDetails(
                                leaseApplication.plotId,
                                PropertySystemType.TAWTHEEQ,
                                null
                            )
                        else null
                    val selectedPlots =
                        if (leaseApplication?.isMultiUnit == true)
                            // ALL_PAGE and ALL_SIZE ask for every unit of the contract in a single
                            // request instead of paging.
                            propertyDataSource.getLeaseFinalContractUnit(contractId, ALL_PAGE, ALL_SIZE)
                        else
                            null

                    // An applicationId of null or -1 produces an empty successful document list
                    // instead of an error, so the screen still loads with no documents.
                    val documents = leaseApplication?.applicationId?.takeIf { it != -1L }
                        ?.let { documentRemote.getUploadedDocuments(it) }
                        ?: Result.success(RemoteResponse(emptyList()))

                    // Create the container object
                    Result.success(
                        when {
                            // Property details take precedence. When a lease has both a plot id
                            // and several units, only the property details are kept, and
                            // selectedPlots keeps its default of a success with a null payload.
                            propertyDetailsResponse != null -> ContractDetailsResponseLive(
                                leaseApplicationReviewResponse = leaseApplication,
                                propertyDetailsResponse = propertyDetailsResponse,
                                documents = documents
                            )

                            selectedPlots != null -> ContractDetailsResponseLive(
                                leaseApplicationReviewResponse = leaseApplication,
                                selectedPlots = selectedPlots,
                                documents = documents
                            )

                            else -> ContractDetailsResponseLive(
                                leaseApplicationReviewResponse = leaseApplication,
                                documents = documents
                            )
                        }
                    )
                } else if (leaseApplicationResult is Result.Error) {
                    // A failed application call is passed on as the fetch result, and the
                    // property, unit and document calls are not made.
                    leaseApplicationResult.copy()
                } else {
                    // Any Result that is neither Success nor Error becomes a generic error.
                    Result.error()
                }
            },
            { apiResult ->
                val documents = (apiResult.documents as? Result.Success)?.data?.result ?: emptyList()
                
                // A failed property call becomes null rather than an error, so the application and
                // documents are still shown.
                val propertyDetailsResponse = if (apiResult.propertyDetailsResponse is Result.Success) {
                    apiResult.propertyDetailsResponse.data.result
                } else null

                // Selected units are written onto the application object itself. They are null
                // when the lease is not multi-unit, when the unit call failed, or when it returned
                // no result.
                if (apiResult.leaseApplicationReviewResponse != null) {
                    val selectedPlots = if (apiResult.selectedPlots is Result.Success) {
                        apiResult.selectedPlots.data.result?.unitResponses
                    } else null
                    apiResult.leaseApplicationReviewResponse.selectedPlotIds = selectedPlots
                }

                ContractDetailsResponse(
                    leaseApplicationReviewResponse = apiResult.leaseApplicationReviewResponse,
                    documents = documents,
                    propertyDetailsResponse = propertyDetailsResponse
                )
            }
        )
    }

    /**
     * Each sub-result defaults to a success with an empty or null payload, so the mapping step
     * reads a call that was never made the same way as an empty answer.
     */
    data class ContractDetailsResponseLive(
        val leaseApplicationReviewResponse: LeaseApplicationReviewResponse?,
        val documents: Result<RemoteResponse<List<DocumentUploadResponse>>> = Result.success(
            RemoteResponse(emptyList())
        ),
        val propertyDetailsResponse: Result<RemoteResponse<PropertyDetailsResponse>> =
            Result.success(
                RemoteResponse(null)
            ),
        val selectedPlots: Result<RemoteResponse<ApplicationBuildings>> = Result.success(
            RemoteResponse(null)
        )
    )


    /**
     * The mapper asserts that result is non-null, so a success without a result throws inside the
     * mapping step.
     */
    override suspend fun getMortgageContractDetails(contractId: Long): Result<MortgageContractResponseContainer> {
        return networkOnlySuspend(
            { contractDataSource.getMortgageContractData(contractId) },
            { response ->
                response.result!!
            }
        )
    }

    /**
     * The details are wrapped even when null, so a missing musatahaContractDetails reaches the
     * caller as an entity with no data instead of throwing. The registration variant below asserts
     * non-null instead.
     */
    override fun getMusatahaContractDetails(contractId: Long): LiveData<Result<MusatahaContractDetailsEntity>> {
        return networkOnlyLiveData(
            { contractDataSource.getMusatahaContractDetails(contractId) },
            { response ->
                MusatahaContractDetailsEntity(response.result?.musatahaContractDetails)
            }
        )
    }
    override fun getMusatahaRegistrationContractDetails(contractId: Long): LiveData<Result<MusatahaRegistrationContractDetailsResponse>> {
        return networkOnlyLiveData(
            { contractDataSource.getMusatahaRegistrationContractDetails(contractId) },
            { response ->
                response.result?.musatahaContractDetails!!
            }
        )
    }

    /**
     * As with Musataha, a null offPlanContractDetails is wrapped rather than rejected.
     */
    override fun getOffPlanContractDetails(contractId: Long): LiveData<Result<OffPlanContractDetailsEntity>> {
        return networkOnlyLiveData(
            {
                contractDataSource.getOffPlanContractDetails(contractId)
            },
            { response ->
                OffPlanContractDetailsEntity(response.result?.offPlanContractDetails)
            }
        )
    }

    override suspend fun getPOAContractDetails(contractId: Long): Result<POAContractDetailsResponse> {
        return networkOnlySuspend(
            {
                contractDataSource.getPOAContractDetails(contractId)
            },
            { response ->
                response.result!!
            }
        )
    }

    /**
     * Runs the application call, then documents, then buildings, then units for each building, one
     * after another. A failed unit call for one building adds nothing. With three buildings where
     * one call fails, the result holds the units of the other two.
     */
    override fun getPmaContractDetails(contractId: Long): LiveData<Result<PmaApplicationDetailsWithDocumentResponse>> {
        return networkOnlyLiveData(
            {
                val pmaContractDetailsResponse = contractDataSource.getPmaContractDetails(contractId)
                
                if (pmaContractDetailsResponse is Result.Success) {
                    val pmaApplication = pmaContractDetailsResponse.data.result
                    // With a null application, no document call is made and the document list is
                    // empty.
                    val documents = pmaApplication?.let {
                        documentRemote.getUploadedDocuments(it.applicationId)
                    } ?: Result.success(RemoteResponse(emptyList()))
                    
                    // Fetch the contract's buildings
                    val buildingsResponse = propertyDataSource.getPmaFinalContractBuildings(contractId, ALL_PAGE, ALL_SIZE)
                    
                    // A failed buildings call gives null here. allUnits then stays null, no unit
                    // calls run, and buildingsTotalCount falls back to 0.
                    val buildings = (buildingsResponse as? Result.Success)?.data?.result
                    
                    // Fetch the units of each building using the contract-specific endpoint;
                    // stays null when the buildings are unavailable
                    val allUnits = buildings?.unitResponses
                        ?.mapNotNull { it.buildingRegNumber }
                        ?.flatMap { buildingNumber ->
                            val unitsResponse = propertyDataSource.getFinalContractBuildingUnits(contractId, buildingNumber)
                            
                            val unitsResult = (unitsResponse as? Result.Success)?.data?.result
                            
                            unitsResult?.unitResponse ?: emptyList()
                        }
                    
                    // Cache units to Room database
                    val propertyEntities = allUnits?.map { it.toPropertyEntity(contractId) } ?: emptyList()
                    // The write runs inside the fetch step before the result is emitted, and it
                    // runs even with an empty list. The entities are tied to contractId.
                    propertyDao.insertAll(propertyEntities)
                    
                    // Create the container object with units
                    Result.success(
                        PmaApplicationDetailsWithDocumentRequest(
                            pmaApplicationDetails = pmaApplication,
                            documents = documents,
                            units = allUnits,
                            buildingsTotalCount = buildings?.totalCount ?: 0
                        )
                    )
                } else if (pmaContractDetailsResponse is Result.Error) {
                    // A failed PMA call is forwarded, so no documents, buildings or units are
                    // fetched and nothing is written to the table.
                    pmaContractDetailsResponse.copy()
                } else {
                    Result.error()
                }
            },
            { apiResult ->
                val pmaApplicationDetails = apiResult.pmaApplicationDetails
                // A failed document call shows as an empty list, not an error.
                val documents = (apiResult.documents as? Result.Success)?.data?.result
                
                // Use units already fetched in first step (don't fetch again!)
                val allUnits = apiResult.units ?: emptyList()
                
                // The same units are mapped to entities again for the response. The table was
                // already written in the fetch step.
                val propertyEntities = allUnits.map { it.toPropertyEntity(contractId) }
                
                // buildingsTotalCount comes from the server's total for buildings, not from the
                // number of units returned.
                PmaApplicationDetailsWithDocumentResponse(
                    pmaApplicationDetails = pmaApplicationDetails,
                    documents = documents ?: emptyList(),
                    units = propertyEntities,
                    buildingsTotalCount = apiResult.buildingsTotalCount
                )
            }
        )
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun listContracts(
        filters: List<FilterItem>,
        contractSystemType: ContractSystemType,
        contractStatus: String?,
        serviceType: ServiceType?,
        scope: CoroutineScope?,
    ): Flow<PagingDataWithSource<ContractEntity>> {
        // The filters and the three parameters become one request object. Its hash identifies this
        // filter combination, so the same filters give the same hash.
        val filterRequest = filters.toFilterRequest(
            contractSystemType,
            contractStatus,
            serviceType
        )
        val requestHash = filterRequest.hashCodeString()

        // The mediator gets the raw filters and parameters together with the hash, so the rows it
        // stores can be tied to this request.
        val remoteMediator = ContractListRemoteMediator(
            contractDataSource,
            database,
            filters,
            contractSystemType,
            contractStatus,
            requestHash,
            serviceType
        )

        // The DAO query is scoped by the mediator's classHash and the request hash, so a list
        // shows only rows stored for this filter combination. The same hash is passed to the total
        // count handling and the optional scope.
        return createPagingFlow(
            remoteMediator,
            { contractDao.listContracts(remoteMediator.classHash, requestHash) },
            database.totalCountDao(),
            scope,
            requestHash
        )
    }

    companion object {
        // The details screens take every unit and building of a contract in one page.
        private const val ALL_PAGE = 0
        /**
         * A contract with more items than this gets only the first ALL_SIZE of them in the single
         * request.
         */
        private const val ALL_SIZE = 10000
    }
}
