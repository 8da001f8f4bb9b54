/*
 * Carries two optional strings, and their JSON keys are the property names themselves.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseDetails(
    val premiseID: String?,
    val premiseAddress: String?
)
