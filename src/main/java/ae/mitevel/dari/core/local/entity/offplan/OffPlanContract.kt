/*
 * Plain data holder for one contract's identifiers, dates, amounts, party names, type and status.
 * Every field is nullable.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OffPlanContract(
    val contractID: Long?,
    val contractNumber: String?,
    val contractDate: Date?,
    val contractEndDate: Date?,
    val contractAmount: Double?,
    val totalPayments: Double?,
    val isWithMortgage: Boolean?,
    val partyNameEn: String?,
    val partyNameAr: String?,
    val contractType: String?,
    val status: String?
)
