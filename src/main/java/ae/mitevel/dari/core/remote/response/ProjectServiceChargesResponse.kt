/*
 * Holds one sub-project's English and Arabic names, category, type and service charge as read from
 * JSON. Every field is nullable, and the charge arrives under the subProjectServiceCharges key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectServiceChargesResponse(
    val id: Long?,
    val subProjectNameEn: String?,
    val subProjectNameAr: String?,
    val subProjectCategory: String?,
    val subProjectType: String?,
    @Json(name = "subProjectServiceCharges")
    val serviceCharges: Double?
)
