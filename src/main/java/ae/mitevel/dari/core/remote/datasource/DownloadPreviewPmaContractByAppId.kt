/*
 * Fetches the PMA contract preview for an application ID and returns the service's response with
 * its body left unparsed.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadPreviewPmaContractByAppId(
    service: DocumentsService,
    appId: Long
): Response<ResponseBody> =
    service.downloadPreviewPmaContractByAppId(appId)
