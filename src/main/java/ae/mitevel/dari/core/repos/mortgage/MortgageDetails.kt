/*
 * Groups a mortgage's start and end dates, amount, type, bank signatory and contract number; the
 * valuation company and valuator profession may be null.
 */
package ae.mitevel.dari.core.repos.mortgage

import java.util.Date

data class MortgageDetails(
    val startDate: Date,
    val endDate: Date,
    val mortgageAmount: Double,
    val mortgageTypeId: Long,
    val bankSignatoryId: Long,
    val contractNumber: String,
    val valuationCompanyLicenseNumber: String?,
    val valuatorProfessionId: Long?
)
