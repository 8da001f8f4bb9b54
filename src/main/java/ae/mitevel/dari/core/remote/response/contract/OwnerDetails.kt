/*
 * Holds an owner's English and Arabic names, read from ownerNameEn and ownerNameAr.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerDetails(
    @Json(name = "ownerNameEn")
    val nameEn: String?,
    @Json(name = "ownerNameAr")
    val nameAr: String?
)
