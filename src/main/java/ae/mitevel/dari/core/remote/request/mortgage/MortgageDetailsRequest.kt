/*
 * Holds mortgage terms in six required fields, while valuationCompanyLicenseNumber and
 * valuatorProfessionId may be null, so their JSON keys are optional.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class MortgageDetailsRequest(
    val startDate: Date,
    val endDate: Date,
    val mortgageAmount: Double,
    val mortgageTypeId: Long,
    val bankSignatoryId: Long,
    val contractNumber: String,
    val valuationCompanyLicenseNumber: String?,
    val valuatorProfessionId: Long?,
)
