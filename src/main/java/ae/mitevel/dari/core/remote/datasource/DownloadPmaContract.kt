/*
 * Downloads a PMA contract by forwarding the application ID to the service's
 * downloadPmaContractContract call with no checks here.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadPmaContract(
    service: DocumentsService,
    applicationId: Long
): Response<ResponseBody> =
    service.downloadPmaContractContract(applicationId)
