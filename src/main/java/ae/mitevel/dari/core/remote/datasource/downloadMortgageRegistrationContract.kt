/*
 * Forwards the application id to the mortgage registration contract call, returning the raw
 * response body unread.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMortgageRegistrationContract(applicationId: Long): Response<ResponseBody> = downloadMortgageRegistrationContract(applicationId)
