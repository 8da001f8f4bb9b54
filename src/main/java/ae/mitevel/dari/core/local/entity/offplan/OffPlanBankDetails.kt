/*
 * Plain data holder with five nullable fields, read and written as JSON by a Moshi adapter.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffPlanBankDetails(
    val bankCompanyId: Int?,
    val nameEn: String?,
    val nameAr: String?,
    val callCenter: String?,
    val customerSupportEmail: String?
)
