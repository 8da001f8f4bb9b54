/*
 * Passes elmsDocumentId to the service exactly as given, null included, since no check or default
 * is applied here.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.service.DocumentsService
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadProfessionalDocument(
    service: DocumentsService,
    elmsDocumentId: Long?
): Response<ResponseBody> =
    service.downloadProfessionalDocument(elmsDocumentId)
