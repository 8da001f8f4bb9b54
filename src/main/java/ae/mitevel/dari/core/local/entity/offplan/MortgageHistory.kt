/*
 * Declares one mortgage history entry with eighteen properties. Every property is nullable, so any
 * key missing from the JSON simply stays null.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * With this annotation, Moshi looks up MortgageHistoryJsonAdapter by its name and uses it for this
 * type. It does not build a reflective adapter.
 */
@JsonClass(generateAdapter = true)
data class MortgageHistory(
    val contractNumber: Long?,
    val amount: Double?,
    val bankId: Long?,
    val bankEn: String?,
    val bankAr: String?,
    val mortgageTypeEn: String?,
    val mortgageTypeAr: String?,
    val issueDate: Date?,
    val expiryDate: Date?,
    val createdDate: Date?,
    val mortgageDegree: Int?,
    val isActive: Boolean?,
    val accumulatedShares: Double?,
    val mortgageShares: List<CurrentPropertyMortgageShare>?,
    val startDate: Date?,
    val endDate: Date?,
    val valuatorOwnerId: Long?,
    val allShares: Boolean?,
)
