/*
 * Describes an uploaded document: its file name, type and optional subtype, the application it
 * belongs to, and optional company and user ids. It is open and Parcelable, and its properties are
 * open so subclasses can read them from other JSON keys.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class DocumentUploadResponse(
    @Json(name = "fileName") open val documentName: String,
    @Json(name = "type") open val documentType: String,
    @Json(name = "subType") open val documentSubType: String?,
    @Json(name = "applicationType") open val applicationType: String,
    @Json(name = "applicationId") open val applicationId: Long,
    @Json(name = "companyId") open val companyId: Long?,
    @Json(name = "userId") open val userId: Long?,
) : Parcelable
