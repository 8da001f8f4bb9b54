package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

/**
 * With no defaults, both key and fee must appear in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ChargeDetails(
    val key: String,
    val fee: FeeDetails,
)
