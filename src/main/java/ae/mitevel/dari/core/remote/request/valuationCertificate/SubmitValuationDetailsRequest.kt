/*
 * Describes the JSON body for sending valuation details of an application, with every field
 * nullable, and is read and written by SubmitValuationDetailsRequestJsonAdapter.
 */
package ae.mitevel.dari.core.remote.request.valuationCertificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property servicesCharges is carried under the JSON key serviceCharges.
 */
@JsonClass(generateAdapter = true)
data class SubmitValuationDetailsRequest(
    @Json(name = "applicationId") val applicationId: Long?,
    @Json(name = "maintenanceCost") val maintenanceCost: Double?,
    @Json(name = "sellingPrice") val sellingPrice: Double?,
    @Json(name = "serviceCharges") val servicesCharges: Double?,
    @Json(name = "valuationRemarks") val valuationRemarks: String?,
    @Json(name = "valuationDescription") val valuationDescription: String?,
    @Json(name = "valuationPurposeId") val valuationPurposeId: Long?
)
