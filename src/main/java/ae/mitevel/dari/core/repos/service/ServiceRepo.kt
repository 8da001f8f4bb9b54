package ae.mitevel.dari.core.repos.service

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.Flow

/**
 * Validation entry points and service lookups for applications, keyed by application type.
 */
interface ServiceRepo {

    /**
     * Every argument after type has a default, so callers pass only what their application type
     * needs.
     */
    suspend fun preValidateApplication(
        type: ApplicationType,
        userUnified: List<UserUnifiedModel>? = null,
        contractId: Long? = null,
        isNotOwnerContract: Boolean = false,
        multiPma: PMAType? = null,
        multiPmaSubType: PMAInvolvedParties? = null,
        trakheesFees: Long? = null
    ): Result<ValidationResponseModel?>

    /**
     * No defaults here; each argument must be passed, even when it is null.
     */
    suspend fun postValidateApplication(
        type: ApplicationType,
        viewApplications: List<ViewApplicationModel>?,
        preventionPeriod: Long?,
        trakheesFees: Long?
    ): Result<ValidationResponseModel?>

    suspend fun preValidateDotNet(
        type: ApplicationType,
        contractId: Long? = null,
        applicationId: Long? = null,
        unitId: Long? = null,
    ): Result<ValidationResponseModel?>

    /**
     * The contract id may be null.
     */
    fun getServiceList(contractId: Long?): Flow<Result<List<ServiceByContractResponseContainer?>>>

    fun isMultiUnitContract(contractId: Long): Flow<Result<IsMultiUnitOwnerContract?>>
}
