/*
 * Request that attaches a PoaRequestInfo to an application by id; both are required.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPoaDetailsRequest(
    val applicationId: Long,
    val poaInfo: PoaRequestInfo,
)
