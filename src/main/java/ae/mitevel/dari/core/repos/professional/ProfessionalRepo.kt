package ae.mitevel.dari.core.repos.professional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.profession.UpdateCustomerRequest
import ae.mitevel.dari.core.remote.request.profession.ValidateThinkPropRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.profession.CreateProfessionalLicenseResponse
import ae.mitevel.dari.core.remote.response.profession.ReceivedInitApplicationForBroker
import ae.mitevel.dari.core.repos.application.ApplicationRepo

/**
 * Professional and broker license applications, adding license, validation and checkout calls to
 * the general application operations.
 */
interface ProfessionalRepo : ApplicationRepo {

    suspend fun initApplication(applicationId: Long, applicationType: ApplicationType): Result<Unit>

    suspend fun getApplicationDetails(applicationId: Long): Result<Unit>

    suspend fun saveApplication(updateCustomerRequest: UpdateCustomerRequest): Result<Long>

    suspend fun initBrokerApplication(brokerType: ApplicationType): Result<ReceivedInitApplicationForBroker>

    suspend fun downloadProfessionalLicense(
        brokerType: ApplicationType,
        documentId: Long,
        documentRefNo: String,
        shareCode: String
    ): Result<CreateProfessionalLicenseResponse>

    /**
     * The outer Result reports whether the call succeeded; the wrapped Boolean is the validation
     * answer itself.
     */
    suspend fun validateThinkPropWithEID(validateThinkPropRequest: ValidateThinkPropRequest): Result<RemoteResponse<Boolean>>

    /**
     * A successful checkout may carry a null body.
     */
    suspend fun checkout(
        orderId: Long,
        serviceId: ApplicationType,
    ): Result<RemoteResponse<Unit?>>

    /**
     * Creation parameters for these applications, naming the customer the application is created
     * for.
     */
    data class CreateApplicationParams(
        val customerId: Long
    ) : ApplicationRepo.CreateApplicationParams
}
