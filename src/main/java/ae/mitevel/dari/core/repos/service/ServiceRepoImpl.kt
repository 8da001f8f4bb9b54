/*
 * Supplies the service catalog and the pre- and post-validation results for applications, taken
 * from a local service store and two remote data sources. getServiceList picks one of two paths by
 * property id: a network-only flow built straight from the response, or a cached flow that reads
 * stored services while a full remote fetch refreshes the store. The multi-unit contract check and
 * the three validation calls go only to the network, each through a helper that takes a fetch
 * lambda and a lambda that maps the response. Application types become remote keys through
 * getRemoteKey before they are sent.
 */
package ae.mitevel.dari.core.repos.service

import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.services.ServiceWithSubServiceList
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource
import ae.mitevel.dari.core.remote.response.ApplicationPostValidationErrorResponse
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.ServiceResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ServiceRepoImpl @Inject constructor(
    private val serviceDao: ServiceDao,
    private val remote: ServiceListDataSource,
    private val contractsRemote: ContractDataSource,
) : ServiceRepo {

    /**
     * A null list leaves the stored services as they are; a non-null list, even an empty one,
     * first clears every stored service and then inserts the mapped entries. Deleting first means
     * services missing from the new response do not stay in the store. Each main service is
     * converted with toLocal and passed to insertAll on its own.
     */
    private suspend fun savePropertyListResponse(list: List<ServiceResponse.MainServiceResponse>?) {
        list?.let {
            serviceDao.deleteAllServices()
            it.map { response -> response.toLocal() }.forEach { services ->
                serviceDao.insertAll(services)
            }
        }
    }

    override fun getServiceList(propertyId: Long): Flow<Result<List<ServiceWithSubServiceList>>> {
        // -1 means no specific property: serve the cached list, otherwise query the network only
        return if (propertyId != -1L) {
            networkOnlyFlow(
                    { remote.getServiceList(propertyId) },
                    {
                        // Built from the response and never stored. Each sub-service gets its
                        // parent's slug as parentServiceId. The main service takes
                        // descLocalizationKey as serviceDescResName, while sub-services take the
                        // English and Arabic descriptions and the mobile flag. A null result gives
                        // an empty list.
                        it.result?.map { response ->
                            ServiceWithSubServiceList(
                                mainService = Service(
                                    id = response.slug,
                                    serviceNameEn = response.serviceNameEn,
                                    serviceNameAr = response.serviceNameAr,
                                    serviceDescResName = response.descLocalizationKey,
                                ),
                                subServices = response.subService.map { subResponse ->
                                    Service(
                                        id = subResponse.slug,
                                        serviceNameEn = subResponse.serviceNameEn,
                                        serviceNameAr = subResponse.serviceNameAr,
                                        serviceDescEn = subResponse.serviceDescEn,
                                        serviceDescAr = subResponse.serviceDescAr,
                                        isMobileEnabled = subResponse.mobileEnabled,
                                        parentServiceId = response.slug,
                                    )
                                },
                            )
                        } ?: listOf()
                    }
                )
        } else {
            // The stored list drops main services that have no sub-services, so a cached parent
            // with zero children is never emitted. The remote call passes null for the property,
            // and the save lambda rewrites the store through savePropertyListResponse.
            resultFlow(
                { serviceDao.getServiceWithSubServiceLiveData().map { list -> list.filter { it.subServices.isNotEmpty() } } },
                { remote.getServiceList(null) },
                { this.savePropertyListResponse(it.result) }
            )
        }
    }

    /**
     * Yields true only when the result is present and isMultiUnit is exactly true. A missing
     * result or a null flag gives false.
     */
    override fun isMultiUnitContract(contractId: Long): Flow<Result<Boolean>> = networkOnlyFlow(
        { contractsRemote.getLeaseContractDetails(contractId) },
        { it.result?.isMultiUnit == true }
    )

    override suspend fun postValidateApplication(
        applicationType: ApplicationType,
        plotIds: List<Long>?,
        contractId: Long?,
        applicationId: Long?
    ): Result<ApplicationPostValidationErrorResponse> {
        return networkOnlySuspend(
            {
                remote.postValidateApplication(
                    applicationType.getRemoteKey().key,
                    plotIds,
                    contractId,
                    applicationId
                )
            },
            {
                // The mapping requires a result in the response; if the result is null, !! throws.
                it.result!!
            }
        )
    }

    override suspend fun preValidateApplication(
        applicationType: ApplicationType,
        plotIds: List<Long>?,
        contractId: Long?,
        isMultiUnit: Boolean,
        pmaType: PMAType?,
        involvedParties: PMAInvolvedParties?,
        applicationNumber: Long?
    ): Result<ApplicationValidationResponse> {
        return networkOnlySuspend(
            {
                // AddSubPMA is sent with AddPMA's remote key, so the server sees the same type for
                // both. pmaType and involvedParties are sent as their keys, and null stays null.
                remote.preValidateApplication(
                    applicationType = if (applicationType != AddSubPMA) applicationType.getRemoteKey().key else AddPMA.getRemoteKey().key,
                    plotIds = plotIds,
                    contractId = contractId,
                    isMultiUnit = isMultiUnit,
                    pmaType = pmaType?.key,
                    involvedParties = involvedParties?.key,
                    applicationNumber = applicationNumber
                )
            },
            {
                it.result!!
            }
        )

    }

    override suspend fun preValidateDotNet(
        applicationType: ApplicationType,
        professionId: Long?,
        elmsProjectId: Long?,
        plotId: Long?
    ): Result<ApplicationValidationResponse> {
        return networkOnlySuspend(
            {
                // Only the application type is converted; the profession, project and plot ids are
                // passed through unchanged, and null values stay null.
                remote.preValidateDotNet(
                    applicationType.getRemoteKey().key,
                    professionId,
                    elmsProjectId,
                    plotId
                )
            },
            {
                it.result!!
            }
        )
    }
}
