/*
 * Pairs required application details with optional valuation details, which may be missing or
 * null, read from the JSON keys applicationDetails and valuationDetail.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuationCertificateApplicationDetails(
    @Json(name = "applicationDetails") val applicationDetails: ApplicationDetails,
    @Json(name = "valuationDetail") val valuationDetail: ValuationDetails?
)
