/*
 * Holds one valuator lookup entry, where professionId and companyTradeLicenseNumber are required
 * non-null, and valuatorNameEn and valuatorNameAr may be null.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuatorLookup(

    @Json(name = "professionId")
    val professionId: Long,
    @Json(name = "companyTradeLicenseNumber")
    val companyTradeLicenseNumber: String,
    @Json(name = "valuatorNameE")
    val valuatorNameEn: String?,
    @Json(name = "valuatorNameA")
    val valuatorNameAr: String?
)
