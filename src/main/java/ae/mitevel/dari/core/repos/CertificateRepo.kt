package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.CertificateValuationResponse
import ae.mitevel.dari.core.remote.response.FailureReasonsResponse
import ae.mitevel.dari.core.remote.response.SubmitCertificateResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import kotlinx.coroutines.flow.Flow

interface CertificateRepo : ApplicationRepo {

    /**
     * Creating a certificate application needs only the property id.
     */
    data class CreateApplicationParams(val propertyId: Long) : ApplicationRepo.CreateApplicationParams

    /**
     * The details are free-form fields keyed by name, and values may be null.
     */
    suspend fun submitValuationDetails(details: Map<String, Any?>): Flow<RequestState<SubmitCertificateResponse>>

    fun getValuationReasons(): Flow<RequestState<List<FailureReasonsResponse>>>

    /**
     * Fetches the details of an existing application by its id.
     */
    fun getApplicationDetails(id:Long): Flow<RequestState<CertificateValuationResponse>>

}
