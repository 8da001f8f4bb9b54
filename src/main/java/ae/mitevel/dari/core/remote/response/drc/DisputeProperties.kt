/*
 * Bundles plot ids and two property lists decoded from JSON; each list is null when its key is
 * absent.
 */
package ae.mitevel.dari.core.remote.response.drc

import ae.mitevel.dari.core.remote.response.DRCPropertyResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeProperties(
    val plotIds: List<Long>? = null,
    val manualProperties: List<DRCManuallyAddedPropertyResponse>? = null,
    val properties: List<DRCPropertyResponse>? = null
)
