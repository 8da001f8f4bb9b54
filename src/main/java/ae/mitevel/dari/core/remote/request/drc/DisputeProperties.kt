/*
 * Request body holding the plot ids for a dispute, serialized through Moshi.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeProperties(
        val plotIds: List<Long>
)
