/*
 * Body for submitting dispute details: the id and key are required, while the type details,
 * properties and description default to null when omitted.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeSubmitDetailsRequest(
        val applicationId: Long,
        val key: String,
        val disputeDetail: DisputeTypeDetails? = null,
        val disputeProperties: DisputeProperties? = null,
        val description: String? = null
)
