/*
 * Holds two required flags, five optional project and location strings, and an optional list of
 * nullable type strings.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElmsProjectRequest(
    val isOffPlan: Boolean,
    val isEscrowAccountExist: Boolean,
    val municipality: String?,
    val projectNumber: String?,
    val projectId: String?,
    val district: String?,
    val community: String?,
    val type: List<String?>?,
)
