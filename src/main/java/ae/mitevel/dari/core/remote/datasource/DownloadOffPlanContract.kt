/*
 * Fetches an off-plan contract by handing the document ID and document type string unchanged to
 * the service's by-contract-ID call.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadOffPlanContract(
    service: DocumentsService,
    documentId: Long,
    documentType: String
): Response<ResponseBody> =
    service.downloadOffPlanContractByContractId(documentId, documentType)
