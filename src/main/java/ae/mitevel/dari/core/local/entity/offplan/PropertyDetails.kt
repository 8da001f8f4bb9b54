/*
 * Holds two nullable properties, a flag and a list of possibly null integers, which Moshi maps by
 * property name.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyDetails(
    val isSharedMortgage: Boolean?,
    val ownerSpecificShares: List<Int?>?
)
