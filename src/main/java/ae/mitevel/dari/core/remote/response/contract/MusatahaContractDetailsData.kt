/*
 * Wraps one contract's details, read from "musatahaContract" by
 * MusatahaContractDetailsDataJsonAdapter.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaContractDetailsData(
    @Json(name = "musatahaContract")
    val musatahaContractDetails: MusatahaContractDetailsResponse?
)
