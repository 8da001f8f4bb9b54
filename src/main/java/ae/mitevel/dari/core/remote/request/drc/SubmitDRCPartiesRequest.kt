/*
 * Request body pairing an application id and key with optional plaintiff and defendant party
 * lists.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDRCPartiesRequest(
    val applicationId: Long,
    val key: String,
    val plaintiffs: List<DRCPartyDetails>?,
    val defendants: List<DRCPartyDetails>?
)
