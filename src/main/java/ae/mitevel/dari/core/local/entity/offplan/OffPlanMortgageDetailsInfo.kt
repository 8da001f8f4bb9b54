/*
 * Immutable record of one mortgage's dates, amount, type, bank signatory, valuation company,
 * valuator and payer, mapped to JSON by OffPlanMortgageDetailsInfoJsonAdapter.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * contractNumber is the only non-null property, so decoding fails when it is absent or null, while
 * every other key may be missing.
 */
@JsonClass(generateAdapter = true)
data class OffPlanMortgageDetailsInfo(
    val startDate: Date?,
    val endDate: Date?,
    val mortgageAmount: Double?,
    val mortgageTypeId: Int?,
    val mortgageTypeNameE: String?,
    val mortgageTypeNameA: String?,
    val bankSignatoryId: Int?,
    val bankSignatoryNameE: String?,
    val bankSignatoryNameA: String?,
    val valuationCompanyLicenseNumber: String?,
    val valuationCompanyNameE: String?,
    val valuationCompanyNameA: String?,
    val valuatorProfessionId: String?,
    val valuatorNameE: String?,
    val valuatorNameA: String?,
    val contractNumber: String,
    val paidBy: String?
)
