/*
 * Holds one party of a sell application; partyID is carried under the JSON key ownerId, while the
 * other fields keep their own names.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateSellApplicationRequestParty(
    @Json(name = "ownerId")
    val partyID: Long,
    val partyType: String,
    val subType: String,
    val sharePercentage: Double,
)
