/*
 * Declares the suspend operations for professional applications, built on the general application
 * repository. Callers can start an application, either as a broker or for a given profession id.
 * They can then save customer updates, read the details, check out, download the licence as a File
 * and validate a ThinkProp record by EID. Every call returns a Result rather than throwing.
 */
package ae.mitevel.dari.core.repos.professional

import java.io.File
import ae.mitevel.dari.core.remote.response.professional.ThinkPropContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.profession.UpdateCustomerRequest
import ae.mitevel.dari.core.remote.request.profession.ValidateThinkPropRequest
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface ProfessionalRepo : ApplicationRepo {
    /**
     * Unlike initApplication, no profession id is passed.
     */
    suspend fun initBrokerApplication(applicationType: ApplicationType): Result<ProfessionalApplicationDetails>
    suspend fun initApplication(professionId: Long, applicationType: ApplicationType): Result<ProfessionalApplicationDetails>
    suspend fun saveApplication(updateCustomerRequest: UpdateCustomerRequest): Result<ProfessionalApplicationDetails>
    suspend fun getApplicationDetails(applicationId: Long): Result<ProfessionalApplicationDetails>
    /**
     * Returns the raw remote response with an untyped payload instead of mapped details.
     */
    suspend fun checkout(applicationId: Long, applicationType: ApplicationType): Result<RemoteResponse<Any>>
    /**
     * Output path and document name may both be null, and the result wraps the downloaded File.
     */
    suspend fun downloadProfessionalLicense(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String?,
        documentName: String?
    ): Result<File>
    suspend fun validateThinkPropWithEID(validateThinkPropRequest: ValidateThinkPropRequest): Result<ThinkPropContainer>

    /**
     * The professional form of the creation parameters carries only the customer id.
     */
    data class CreateApplicationParams(
        val customerId: Long
    ) : ApplicationRepo.CreateApplicationParams
}
