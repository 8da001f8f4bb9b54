/*
 * Carries an approval decision for an application, with an optional reason and step, serialized as
 * reason and taskType.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DisputeApproval(
    val applicationId: Long,
    val approved: Boolean,
    @field:Json(name = "reason")
    val rejectionReason: String? = null,
    @field:Json(name = "taskType")
    val applicationStep: String? = null,
)
