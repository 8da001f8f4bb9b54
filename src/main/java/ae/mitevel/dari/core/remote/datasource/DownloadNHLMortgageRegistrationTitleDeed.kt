/*
 * Passes the application ID straight to the documents service and returns its raw response for the
 * NHL mortgage registration title deed.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadNHLMortgageRegistrationTitleDeed(
    service: DocumentsService,
    applicationId: Long
): Response<ResponseBody> =
    service.downloadNHLMortgageRegistrationTitleDeed(applicationId)
