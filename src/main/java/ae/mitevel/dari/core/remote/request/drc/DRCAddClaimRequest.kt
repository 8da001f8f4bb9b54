/*
 * Holds claim data for an application, with an optional id that defaults to null; Moshi generates
 * its adapter.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRCAddClaimRequest(
    val applicationId: Long,
    val claimValue: Double,
    val demand: String,
    val interest: Double,
    val id: Long? = null
)
