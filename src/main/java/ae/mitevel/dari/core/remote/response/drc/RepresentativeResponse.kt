/*
 * Groups nullable owner identifiers with an optional list of representative details.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepresentativeResponse(
    val ownerId: Long?,
    val ownerUserId: Long?,
    val ownerCompanyId: Long?,
    val representative: List<RepresentativeDetailsResponse>?,
)
