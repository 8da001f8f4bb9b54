/*
 * Describes an owner by user or company id, eid or trade licence number, and English and Arabic
 * names.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaOwner(
    val userId: Long?,
    val companyId: Long?,
    val eid: String?,
    val tradeLicenseNo: String?,
    val ownerNameEn: String?,
    val ownerNameAr: String?,
)
