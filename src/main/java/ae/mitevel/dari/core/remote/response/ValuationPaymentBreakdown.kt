/*
 * Holds a valuation's payment amounts as nullable Doubles, mapping several JSON keys to
 * differently named properties, for example municipalityVatCharges to dmtFeeVat and dariAmount to
 * dariFee.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, so any absent key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class ValuationPaymentBreakdown(
    @Json(name = "totalAmount") val totalAmount: Double?,
    @Json(name = "municipalityVatCharges") val dmtFeeVat: Double?,
    @Json(name = "totalDmtAmount") val totalDmtAmountWithVat: Double?,
    @Json(name = "totalDariAmount") val totalDariAmountWithVat: Double?,
    @Json(name = "dariAmount") val dariFee: Double?,
    @Json(name = "vatCharges") val dariVatCharges: Double?,
    @Json(name = "investment") val investment: Double?,
    @Json(name = "commercial") val commercial: Double?,
    @Json(name = "other") val other: Double?,
)
