/*
 * Exposes a shorter name for the service's by-contract-number musataha contract download, passing
 * the contract number string unchanged.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun DocumentsService.downloadMusatahaRegistrationContract(contractNumber: String): Response<ResponseBody> =
    downloadMusatahaRegistrationContractByContractNumber(contractNumber)
