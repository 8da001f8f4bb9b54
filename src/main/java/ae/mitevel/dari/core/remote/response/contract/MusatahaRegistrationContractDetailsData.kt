/*
 * Holds the contract details read from the JSON key "details", or null when that key is absent or
 * null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaRegistrationContractDetailsData(
    @Json(name = "details") val musatahaContractDetails: MusatahaRegistrationContractDetailsResponse?
)
