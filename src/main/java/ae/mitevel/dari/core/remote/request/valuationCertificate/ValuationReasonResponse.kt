/*
 * Holds one valuation reason as read from JSON: a required numeric id plus an optional active
 * value, a constant, and two names read from keys valuationReasonNameA and valuationReasonNameE
 * into properties suffixed Ar and En.
 */
package ae.mitevel.dari.core.remote.request.valuationCertificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuationReasonResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "active") val active: Int?,
    @Json(name = "valuationReasonConst") val valuationReasonConst: String?,
    @Json(name = "valuationReasonNameA") val valuationReasonNameAr: String?,
    @Json(name = "valuationReasonNameE") val valuationReasonNameEn: String?
)
