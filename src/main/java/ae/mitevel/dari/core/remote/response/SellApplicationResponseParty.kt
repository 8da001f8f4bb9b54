/*
 * Describes one party of a sell application as Moshi reads it from JSON. ownerId maps to partyID
 * and emiratesID maps to eid, and the last three fields may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellApplicationResponseParty(
    @Json(name = "ownerId") val partyID: Long,
    @Json(name = "partyType") val partyType: String,
    val sharePercentage: Double,
    val isCompany: Boolean,
    val unifiedNumber: String?,
    @Json(name = "emiratesID") val eid: String?,
    val licenseNumber: String?,
)
