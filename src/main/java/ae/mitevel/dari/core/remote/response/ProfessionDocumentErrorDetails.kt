/*
 * A Parcelable error payload holding a required failure code plus optional days and document
 * issues, which arrive under the JSON key "results".
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfessionDocumentErrorDetails(
    val failureCode: String,
    val days: String? = null,
    @Json(name = "results")
    val documentIssues: List<DocumentsValidationIssues>? = null
) : Parcelable
