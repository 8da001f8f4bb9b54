/*
 * Holds one rental contract's type, registration and term dates, paid-until date, number and two
 * amounts, each nullable, and can be parceled and read from JSON.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class ContractDetails(
    val contractType: String?,
    val contractRegistrationDate: Date?,
    val contractStartDate: Date?,
    val contractEndDate: Date?,
    val paidUntil: Date?,
    val contractNumber: String?,
    val annualRentAmount: Double?,
    val totalContractAmount: Double?,
) : Parcelable
