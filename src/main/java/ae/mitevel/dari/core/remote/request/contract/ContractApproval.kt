/*
 * Moshi-serialized request carrying an application id plus an optional approval flag and rejection
 * reason.
 */
package ae.mitevel.dari.core.remote.request.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractApproval(
    val applicationId: Long,
    val approved: Boolean? = null,
    val rejectionReason: String? = null
)
