/*
 * Holds the first-party details read from a JSON object, where every field may be absent; the JSON
 * key initiator fills isInitiator.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAFirstPartyBankResponse(
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val email: String?,
    val phoneNumber: String?,
    val tradeLicenseNumber: String?,
    val companyId: Long?,
    @Json(name = "initiator")
    val isInitiator: Boolean?,
)
