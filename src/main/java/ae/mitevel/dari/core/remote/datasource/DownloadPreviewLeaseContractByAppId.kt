/*
 * Fetches the lease contract preview for an application ID, returning the undecoded body inside
 * the Retrofit response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadPreviewLeaseContractByAppId(
    service: DocumentsService,
    appId: Long
): Response<ResponseBody> =
    service.downloadPreviewLeaseContractByAppId(appId)
