/*
 * Carries a required shared-mortgage flag and an optional list of owner shares.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyDetails(
    val isSharedMortgage: Boolean,
    val ownerSpecificShares: List<Long>?,
)
