/*
 * Wraps an optional PremiseDetails for Moshi code-generated JSON decoding.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseDetailsResponse(
    val premiseDetails: PremiseDetails?,
)
