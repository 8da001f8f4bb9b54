/*
 * Holds optional valuation figures and text; every field is nullable. The two evaluation-named
 * properties are read from the valuationDescription and valuationRemarks keys.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuationDetails(
    @Json(name = "dariValueApplicationNumber") val dariValueApplicationNumber: Long?,
    @Json(name = "valuationDescription") val evaluationDescription: String?,
    @Json(name = "valuationRemarks") val evaluationRemarks: String?,
    @Json(name = "maintenanceCost") val maintenanceCost: Double?,
    @Json(name = "sellingPrice") val sellingPrice: Double?,
    @Json(name = "serviceCharges") val serviceCharges: Double?,
    @Json(name = "valuationPurposeId") val valuationPurposeId: Long?
)
