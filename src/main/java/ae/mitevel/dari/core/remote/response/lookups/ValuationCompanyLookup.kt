/*
 * Holds one valuation company lookup entry, where professionId is a required non-null Long and the
 * license number and both names may be null.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuationCompanyLookup(

    @Json(name = "professionId")
    val professionId: Long,
    @Json(name = "tradeLicenseNumber")
    val tradeLicenseNumber: String?,
    @Json(name = "companyNameE")
    val companyNameEn: String?,
    @Json(name = "companyNameA")
    val companyNameAr: String?
)
