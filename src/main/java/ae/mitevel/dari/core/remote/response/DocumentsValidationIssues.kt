/*
 * Carries one validation issue as a document type string read from the JSON key documentType.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DocumentsValidationIssues(
    @Json(name = "documentType") val type: String
) : Parcelable
