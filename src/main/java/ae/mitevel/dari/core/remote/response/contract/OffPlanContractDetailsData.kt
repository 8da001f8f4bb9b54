package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The key must be exactly offplanContract. If that key is missing, the field is null.
 */
@JsonClass(generateAdapter = true)
data class OffPlanContractDetailsData(
    @Json(name = "offplanContract")
    val offPlanContractDetails: OffPlanContractDetailsResponse?
)
