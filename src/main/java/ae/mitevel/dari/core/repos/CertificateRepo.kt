/*
 * Extends ApplicationRepo for valuation-certificate applications, adding a details lookup, the
 * list of valuation reasons and the submission of valuation details.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.lookup.ValuationReason
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.valuationCertificate.ValuationCertificateApplicationDetails
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import kotlinx.coroutines.flow.Flow

interface CertificateRepo : ApplicationRepo {
    fun getApplicationDetails(applicationID: Long): Flow<Result<RemoteResponse<ValuationCertificateApplicationDetails>>>
    fun getValuationReasons(): Flow<Result<List<ValuationReason>>>
    /**
     * The input fields are keyed by name, and any value may be null.
     */
    suspend fun submitValuationDetails(inputFields: Map<String, Any?>): Result<Any>

    /**
     * Creating this kind of application needs only the property id. Nesting the class here keeps
     * it apart from other repos' CreateApplicationParams.
     */
    data class CreateApplicationParams(val propertyId: Long) : ApplicationRepo.CreateApplicationParams
}
