/*
 * Bank contact data for a mortgage; bankId, from the key bankCompanyId, is required, while the
 * names, phone and email may be null.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageBankDetails(
    @Json(name = "bankCompanyId")
    val bankId: Long,
    val nameEn: String?,
    val nameAr: String?,
    @Json(name = "callCenter")
    val phoneNumber: String?,
    @Json(name = "customerSupportEmail")
    val email: String?,
)
