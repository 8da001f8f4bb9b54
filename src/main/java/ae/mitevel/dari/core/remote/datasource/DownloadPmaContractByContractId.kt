/*
 * Requests a PMA contract by contract ID rather than application ID and hands back the service's
 * raw response unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadPmaContractByContractId(
    service: DocumentsService,
    contractId: Long
): Response<ResponseBody> =
    service.downloadPmaContractByContractId(contractId)
