/*
 * Builds a multipart upload from a local file and sends it to one of two document endpoints,
 * chosen by application type. The file is wrapped as a request body whose media type comes from
 * getMIMEType. Valuation certificate types send every field as a part body, while all other types
 * pass scalar fields directly along with the user, owner and company ids.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.utils.getMIMEType
import ae.mitevel.dari.core.utils.toPartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

internal suspend fun DocumentsDataSource.uploadDocumentRequest(
    applicationType: ApplicationTypeKey,
    filePath: String,
    applicationId: Long,
    documentType: String,
    subType: String,
    userId: Long?,
    ownerId: Long?,
    companyId: Long?
): Response<out RemoteResponse<*>> {
    // fileName holds the File itself. It is only wrapped here, not read, so any problem with the
    // path shows up only when the body is sent.
    val fileName = File(filePath)
    // If getMIMEType yields null or a type that cannot be parsed, toMediaTypeOrNull leaves the
    // body without a media type.
    val requestBody = fileName.asRequestBody(getMIMEType(fileName)?.toMediaTypeOrNull())
    return when (applicationType) {
        // Valuation certificates go to their own multipart endpoint
        ApplicationTypeKey.CERTIFICATE_VALUATION_LAND,
        ApplicationTypeKey.CERTIFICATE_VALUATION_UNIT -> {
            // This branch drops userId, ownerId and companyId. It names the file part "File",
            // while the other branch uses "file".
            service.uploadValuationCertificateDocument(
                MultipartBody.Part.createFormData("File", fileName.name, requestBody),
                applicationId.toString().toPartBody(),
                getRemoteKey(applicationType).toPartBody(),
                documentType.toPartBody(),
                subType.toPartBody(),
            )
        }

        else -> {
            service.uploadDocument(
                MultipartBody.Part.createFormData("file", fileName.name, requestBody),
                applicationId,
                getRemoteKey(applicationType),
                documentType,
                subType,
                userId,
                ownerId,
                companyId
            )
        }
    }
}
