/*
 * Forwards the application id to the service's long-lease musataha contract call; no status check
 * happens here.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadLongLeaseMusatahaContract(applicationId: Long): Response<ResponseBody> = downloadLongLeaseMusatahaContract(applicationId)
