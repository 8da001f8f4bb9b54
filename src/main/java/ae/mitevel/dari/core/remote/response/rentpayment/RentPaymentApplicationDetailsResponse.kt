/*
 * Carries rent payment application details parsed from JSON by a Moshi-generated adapter and
 * passed between Android components through Parcelize; every field is nullable, so a missing key
 * yields null instead of a parse failure.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Fee, VAT and total amounts arrive precomputed, and nothing here derives or cross-checks them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RentPaymentApplicationDetailsResponse(
        val applicationDetails: ApplicationDetails?,
        val applicationId: Long?,
        val applicationType: String?,
        val contractDetails: ContractDetails?,
        val contractNo: String?,
        val lateFeesBefore2019: Double?,
        val lateFeesBefore2019Vat: Double?,
        val lateFeesAfter2019: Double?,
        val lateFeesAfter2019Vat: Double?,
        val lateFeeAfter2019StartDate: java.util.Date?,
        val lateFeeAfter2019EndDate: java.util.Date?,
        val annualRentAmount: Double?,
        val payInAdvanceYears: Int?,
        val payInAdvanceRent: Double?,
        val payInAdvanceRentVat: Double?,
        val totalAmount: Double?,
        val maxPayInAdvanceYears: Int?,
        val payInAdvanceEndDate: Date?,
        val green: Boolean?
) : Parcelable
