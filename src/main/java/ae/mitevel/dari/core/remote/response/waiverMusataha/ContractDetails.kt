/*
 * Holds a contract's number, start, end, waiver and paid-until dates plus annual and remaining
 * amounts, read from JSON by a Moshi-generated adapter that needs a Date adapter registered.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContractDetails(
    val contractNo: String?,
    val contStartDate: Date?,
    val contEndDate: Date?,
    val dateOfWaiver: Date?,
    val paidUntil: Date?,
    val annualAmount: Double?,
    val contractRemainingAmount: Double?,
)
