/*
 * Holds one mortgage on a property as read from JSON, with every field nullable.
 * @JsonClass(generateAdapter = true) makes Moshi load CurrentPropertyMortgageJsonAdapter from this
 * package, and @Json maps mortgageTypeEn/Ar, mortgageShares and allShares onto typeEn/Ar, shares
 * and isAllShares.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CurrentPropertyMortgage(
    val contractNumber: String?,
    val amount: Double?,
    @Json(name = "bankEn")
    val bankEn: String?,
    @Json(name = "bankAr")
    val bankAr: String?,
    @Json(name = "mortgageTypeEn")
    val typeEn: String?,
    @Json(name = "mortgageTypeAr")
    val typeAr: String?,
    val issueDate: Date?,
    val expiryDate: Date?,
    @Json(name = "mortgageShares")
    val shares: List<CurrentPropertyMortgageShare>?,
    @Json(name = "allShares")
    val isAllShares: Boolean?,
    @Json(name = "isActive")
    val isActive: Boolean?
)
