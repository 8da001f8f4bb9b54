/*
 * Holds a contract's number, its start, end, waiver and paid-until dates, its amounts and
 * feesPaidBy, all nullable.
 */
package ae.mitevel.dari.core.local.entity

import java.util.Date

data class ContractDetails(
    val contractNo: String?,
    val contStartDate: Date?,
    val contEndDate: Date?,
    val dateOfWaiver: Date?,
    val paidUntil: Date?,
    val annualAmount: Double?,
    val contractRemainingAmount: Double?,
    val feesPaidBy:String?,
)
