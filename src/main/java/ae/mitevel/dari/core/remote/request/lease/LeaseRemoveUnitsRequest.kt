/*
 * Request body pairing one application id with the plot ids to remove.
 */
package ae.mitevel.dari.core.remote.request.lease

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRemoveUnitsRequest(
    val applicationId: Long,
    val plotIds: List<Long>,
)
