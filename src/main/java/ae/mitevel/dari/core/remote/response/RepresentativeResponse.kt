/*
 * Response carrying a unified number and an eid, both nullable, with a Moshi-generated adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepresentativeResponse(
    val unifiedNumber: String?,
    val eid: String?,
)
