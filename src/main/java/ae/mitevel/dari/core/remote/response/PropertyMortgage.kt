/*
 * Describes one mortgage record: contract number, amount, paired En and Ar bank and type names,
 * four dates, degree, two flags and a list of mortgage shares, all nullable.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PropertyMortgage(
    val contractNumber: String?,
    val amount: Double?,
    val bankEn: String?,
    val bankAr: String?,
    val typeEn: String?,
    val typeAr: String?,
    val issueDate: Date?,
    val expiryDate: Date?,
    val startDate: Date?,
    val endDate: Date?,
    val degree: Int?,
    val isAllShares: Boolean?,
    val isActive: Boolean?,
    val mortgageShares: List<CurrentPropertyMortgageShare>?,
)
