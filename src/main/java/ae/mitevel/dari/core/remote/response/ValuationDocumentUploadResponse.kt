/*
 * Describes an uploaded valuation document that is read from JSON and marked for Parcelize.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every constructor value is passed to DocumentUploadResponse. Each property is overridden as
 * final, so subclasses cannot redefine it. The JSON key fileName feeds documentName.
 */
@Parcelize
@JsonClass(generateAdapter = true)
open class ValuationDocumentUploadResponse(
    @Json(name = "fileName")
    final override val documentName: String,
    @Json(name = "documentType")
    final override val documentType: String,
    @Json(name = "documentSubType")
    final override val documentSubType: String?,
    @Json(name = "applicationType")
    final override val applicationType: String,
    @Json(name = "applicationId")
    final override val applicationId: Long,
    @Json(name = "companyId")
    final override val companyId: Long?,
    @Json(name = "userId")
    final override val userId: Long?,
    ) : DocumentUploadResponse(documentName, documentType, documentSubType, applicationType, applicationId, companyId, userId) {
}
