/*
 * Holds the same upload metadata as DocumentUploadResponse but reads type and subtype from the
 * keys documentType and documentSubType instead of type and subType. Each value is also passed to
 * the base constructor, so both the base and overriding properties hold it.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The properties are declared final override, so a further subclass cannot remap these keys or
 * values again.
 */
@Parcelize
@JsonClass(generateAdapter = true)
open class DocumentUploadDotNetResponse(
    @Json(name = "fileName") final override val documentName: String,
    @Json(name = "documentType") final override val documentType: String,
    @Json(name = "documentSubType") final override val documentSubType: String?,
    @Json(name = "applicationType") final override val applicationType: String,
    @Json(name = "applicationId") final override val applicationId: Long,
    @Json(name = "companyId") final override val companyId: Long?,
    @Json(name = "userId") final override val userId: Long?,
    ) : DocumentUploadResponse(
    documentName = documentName,
    documentType = documentType,
    documentSubType = documentSubType,
    applicationType = applicationType,
    applicationId = applicationId,
    companyId = companyId,
    userId = userId,
    )
