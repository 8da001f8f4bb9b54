/*
 * Declares the repository contract for services and application validation. The service list of a
 * property and the multi-unit check of a contract are exposed as Flows of Result. The three
 * validation calls are suspend functions that each return one Result.
 */
package ae.mitevel.dari.core.repos.service

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.services.ServiceWithSubServiceList
import ae.mitevel.dari.core.remote.response.ApplicationPostValidationErrorResponse
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import kotlinx.coroutines.flow.Flow

interface ServiceRepo {
    fun getServiceList(propertyId: Long): Flow<Result<List<ServiceWithSubServiceList>>>
    fun isMultiUnitContract(contractId: Long): Flow<Result<Boolean>>
    /**
     * Post-validation returns an error response body wrapped in Result, and its plot, contract and
     * application ids may all be null.
     */
    suspend fun postValidateApplication(
        applicationType: ApplicationType,
        plotIds: List<Long>?,
        contractId: Long?,
        applicationId: Long?
    ): Result<ApplicationPostValidationErrorResponse>
    suspend fun preValidateApplication(
        applicationType: ApplicationType,
        plotIds: List<Long>?,
        contractId: Long?,
        isMultiUnit: Boolean,
        pmaType: PMAType?,
        involvedParties: PMAInvolvedParties?,
        applicationNumber: Long?
    ): Result<ApplicationValidationResponse>
    /**
     * Takes profession, project and plot ids instead of a plot list and a contract.
     */
    suspend fun preValidateDotNet(
        applicationType: ApplicationType,
        professionId: Long?,
        elmsProjectId: Long?,
        plotId: Long?
    ): Result<ApplicationValidationResponse>
}
