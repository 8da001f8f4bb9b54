/*
 * Wraps a single, possibly absent PropertyDocument under the document key, and Parcelize makes it
 * Parcelable.
 */
package ae.mitevel.dari.core.remote.response.document

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PropertyDocumentResponse (
    @field:Json(name = "document")
    val document: PropertyDocument?
): Parcelable
