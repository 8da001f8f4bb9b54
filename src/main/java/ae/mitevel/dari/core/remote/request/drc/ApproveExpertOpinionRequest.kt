/*
 * Request approving an expert opinion on an application, with optional comments.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApproveExpertOpinionRequest(
    val applicationId: Long,
    val comments: String?,
    val approvalActionType: String,
)
