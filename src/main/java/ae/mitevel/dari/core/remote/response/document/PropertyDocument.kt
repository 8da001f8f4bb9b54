/*
 * Holds a property document's id, type constant, file extension and file name, all nullable;
 * Parcelize generates the Parcelable code so instances can be passed between Android components.
 */
package ae.mitevel.dari.core.remote.response.document

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PropertyDocument (
    @field:Json(name = "documentId")
    val documentId: Long?,
    @field:Json(name = "documentTypeConst")
    val documentTypeConst: String?,
    @field:Json(name = "fileExtension")
    val fileExtension: String?,
    @field:Json(name = "fileName")
    val fileName: String?
): Parcelable
