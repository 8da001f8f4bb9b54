/*
 * Forwards the application id to the mortgage registration title deed call; the caller handles
 * status and body.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMortgageRegistrationTitleDeed(applicationId: Long): Response<ResponseBody> = downloadMortgageRegistrationTitleDeed(applicationId)
