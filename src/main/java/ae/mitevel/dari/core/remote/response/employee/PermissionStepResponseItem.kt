/*
 * Holds one permission step parsed from JSON under the stepNameA and stepNameE keys; it is
 * Parcelable, and its mutable isSelected defaults to false.
 */
package ae.mitevel.dari.core.remote.response.employee

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PermissionStepResponseItem (
    val stepId: Long,
    @Json(name = "stepNameA") val stepNameAr: String,
    @Json(name = "stepNameE") val stepNameEn: String?,
    var isSelected: Boolean = false
): Parcelable
