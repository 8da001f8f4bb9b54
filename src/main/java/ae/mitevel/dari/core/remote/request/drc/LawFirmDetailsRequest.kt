/*
 * Request body holding an application id, optional owner and user ids, and a representative type.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LawFirmDetailsRequest(
    val applicationId: Long,
    val ownerUserId: Long?,
    val ownerCompanyId: Long?,
    val userId: Long?,
    val representativeType: String
)
