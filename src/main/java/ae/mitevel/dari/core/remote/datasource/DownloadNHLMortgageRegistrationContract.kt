/*
 * Forwards an application ID to the documents service and returns the NHL mortgage registration
 * contract as a raw Retrofit response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadNHLMortgageRegistrationContract(
    service: DocumentsService,
    applicationId: Long
): Response<ResponseBody> =
    service.downloadNHLMortgageRegistrationContract(applicationId)
