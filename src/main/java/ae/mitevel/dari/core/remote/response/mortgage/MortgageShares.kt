/*
 * Holds mortgage share data. JSON "isSharedMortgage" fills isSpecificShares, and
 * "ownerSpecificShares" fills specificSharesOwnerIds.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageShares(
    @param:Json(name = "isSharedMortgage") val isSpecificShares: Boolean?,
    @param:Json(name = "ownerSpecificShares") val specificSharesOwnerIds: List<Long>?
)
