/*
 * Fetches a lease contract by contract id, not application id; the service's raw response is
 * returned unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadLeaseContractByContractId(contractId: Long): Response<ResponseBody> = downloadLeaseContractByContractId(contractId)
