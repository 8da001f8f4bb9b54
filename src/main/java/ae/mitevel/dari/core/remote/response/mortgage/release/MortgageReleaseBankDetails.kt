/*
 * Bank contact data for a mortgage release, read by Moshi.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys bankCompanyId, callCenter and customerSupportEmail fill bankId, phoneNumber and email;
 * only bankId is required.
 */
@JsonClass(generateAdapter = true)
data class MortgageReleaseBankDetails(
    @Json(name = "bankCompanyId")
    val bankId: Long,
    val nameEn: String?,
    val nameAr: String?,
    @Json(name = "callCenter")
    val phoneNumber: String?,
    @Json(name = "customerSupportEmail")
    val email: String?,
)
