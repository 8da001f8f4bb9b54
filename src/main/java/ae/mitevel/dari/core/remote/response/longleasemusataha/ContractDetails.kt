/*
 * Holds a long lease's contract terms and insurer details read from JSON, and is Parcelable so it
 * can be passed inside an Android Bundle. All fields are nullable; only
 * insuranceBusinessEmirateName is var, so it alone can change after parsing.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class ContractDetails(
    val annualAmount: Double?,
    val contEndDate: Date?,
    val contStartDate: Date?,
    val contractPeriodYears: Int?,
    val paidInAdvanceYears: Int?,
    val totalAmount: Double?,
    val insuranceBusinessCompanyId: Long?,
    val insuranceCompanyNameE: String?,
    val insuranceCompanyNameA: String?,
    val insuranceBusinessEmirateId: Long?,
    val insuranceCompanyLicNumber: String?,
    val insuranceCompanyAddress: String?,
    val insuranceAmount: Double?,
    var insuranceBusinessEmirateName: String?,
) : Parcelable
