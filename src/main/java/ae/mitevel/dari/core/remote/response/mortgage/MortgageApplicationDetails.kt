/*
 * Data class for a mortgage application's details. It also holds a helper that classifies an owner
 * as a company from its identity numbers.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonClass

/**
 * transactionFeePercent is the only non-nullable property, so a generated adapter rejects JSON
 * that lacks it or sets it to null.
 */
@JsonClass(generateAdapter = true)
data class MortgageApplicationDetails(
    val applicationDetails: ApplicationDetails?,
    val mortgageShares: MortgageShares?,
    val bankDetails: MortgageBankDetails?,
    val mortgageDetails: MortgageDetails?,
    val owners: List<MortgageOwners>?,
    val mortgages: List<CurrentPropertyMortgage>?,
    val transactionFeePercent:Double,
    val paymentBreakDown: MortgageApplicationPaymentBreakDown?,
    val cancelApplication: Boolean?
)

/**
 * True only when eidNumber is null, empty or whitespace and licenseNumber is non-null; for example
 * eidNumber " " with licenseNumber "" gives true, while any non-blank eidNumber gives false.
 */
fun MortgageOwners.isCompany(): Boolean = eidNumber.isNullOrBlank() && licenseNumber != null
