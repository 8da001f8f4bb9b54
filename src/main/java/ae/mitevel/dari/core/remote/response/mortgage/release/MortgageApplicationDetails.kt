/*
 * Holds a mortgage release application as read by Moshi, grouping bank, release, applicant, share,
 * owner and existing-mortgage sections with a fee percent and payment breakdown.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgage
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationPaymentBreakDown
import ae.mitevel.dari.core.remote.response.mortgage.MortgageOwners
import ae.mitevel.dari.core.remote.response.mortgage.MortgageShares
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when applicationId or transactionFeePercent is missing, while every
 * other section may be null; the JSON keys details and propertyDetails fill the renamed
 * properties.
 */
@JsonClass(generateAdapter = true)
data class MortgageApplicationDetails(
    val applicationId: Long,
    val bankDetails: MortgageReleaseBankDetails?,
    @Json(name = "details")
    val mortgageDetails: MortgageReleaseDetails?,
    val applicationDetails: ApplicationDetails?,
    @Json(name = "propertyDetails")
    val mortgageShares: MortgageShares?,
    val owners: List<MortgageOwners>?,
    val mortgages: List<CurrentPropertyMortgage>?,
    val transactionFeePercent: Double,
    val paymentBreakDown: MortgageApplicationPaymentBreakDown?
)
