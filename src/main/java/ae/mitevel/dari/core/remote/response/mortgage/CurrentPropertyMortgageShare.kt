/*
 * One owner's portion of a mortgage; ownerId is required, while the names and share are nullable.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentPropertyMortgageShare(
    @Json(name = "ownerId")
    val ownerId: Long,
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val share: Double?
)
