/*
 * Parcelable document entry: the two Long ids are required in JSON, while type and name may be
 * null.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileDocumentResponse(
    val documentID: Long,
    val documentType: String?,
    val documentName: String?,
    val documentTypeID: Long
) : Parcelable
