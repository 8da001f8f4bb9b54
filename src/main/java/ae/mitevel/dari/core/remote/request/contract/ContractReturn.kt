/*
 * Pairs a required application id with an optional return reason that defaults to null.
 */
package ae.mitevel.dari.core.remote.request.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractReturn(
    val applicationId: Long,
    val returnReason: String? = null
)
