/*
 * Sends a professional document as one multipart request in which the file and each field of
 * UploadProfessionDocumentRequest travel as separate parts. The file's media type comes from
 * getMIMEType and is left unset when it cannot be resolved.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.application.UploadProfessionDocumentRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.utils.getMIMEType
import ae.mitevel.dari.core.utils.toPartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

internal suspend fun DocumentsDataSource.uploadProfessionalDocumentRequest(
    request: UploadProfessionDocumentRequest
): Response<RemoteResponse<Any>> {
    val fileName = File(request.file)
    val requestBody = fileName.asRequestBody(getMIMEType(fileName)?.toMediaTypeOrNull())
    // The arguments are positional, so their order must match the service signature. Here
    // companyId comes before ownerId.
    return this.service.uploadProfessionalDocument(
        MultipartBody.Part.createFormData("File", fileName.name, requestBody),
        request.ApplicationId.toString().toPartBody(),
        request.ApplicationType.toPartBody(),
        request.documentType.toPartBody(),
        request.subType.toPartBody(),
        request.userId?.toString().toPartBody(),
        request.companyId?.toString().toPartBody(),
        request.ownerId?.toString().toPartBody(),
        request.referenceNumber.toPartBody(),
        request.expiryDate.toPartBody(),
        request.registrationDate.toPartBody()
    )
}
