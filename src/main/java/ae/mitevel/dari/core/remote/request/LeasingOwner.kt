/*
 * Owner details for a lease request. The name, nameAr and mobileNumber properties travel under the
 * JSON keys ownerNameEn, ownerNameAr and phoneNumber, and every field may be null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeasingOwner(
    @Json(name = "ownerNameEn") val name: String?,
    @Json(name = "ownerNameAr") val nameAr: String?,
    @Json(name = "phoneNumber") val mobileNumber: String?,
    val eidOrUnified: String?,
    val tradeLicenseNumber: String?,
    val email: String?,
    val ownerId: Long?,
    val unifiedNumber: String?,
    val nationalityEn: String?,
    val nationalityAr: String?
)
