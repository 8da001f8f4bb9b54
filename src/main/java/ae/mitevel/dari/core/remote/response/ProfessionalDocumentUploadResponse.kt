/*
 * Describes one uploaded professional document as returned in JSON. Five constructor values are
 * final overrides forwarded to DocumentUploadResponse. The JSON keys fileName, note and
 * elmsDocumentId map onto documentName, error and documentId.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The superclass's last two constructor arguments are always null for this type. The other seven
 * properties exist only here.
 */
@JsonClass(generateAdapter = true)
@Parcelize
open class ProfessionalDocumentUploadResponse(
    @Json(name = "fileName") final override val documentName: String,
    @Json(name = "fileExtension") val fileExtension: String?,
    @Json(name = "documentType") final override val documentType: String,
    @Json(name = "documentSubType") final override val documentSubType: String?,
    @Json(name = "applicationType") final override val applicationType: String,
    @Json(name = "applicationId") final override val applicationId: Long,
    @Json(name = "expiryDate") val expiryDate: Date?,
    @Json(name = "issueDate") val issueDate: Date?,
    @Json(name = "referenceNumber") val referenceNumber: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "note") val error: String?,
    @Json(name = "elmsDocumentId") val documentId: Long?,
) : DocumentUploadResponse(
    documentName,
    documentType,
    documentSubType,
    applicationType,
    applicationId,
    null,
    null
)
