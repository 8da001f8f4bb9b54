/*
 * Data class that Moshi fills from a property's existing mortgage record. Every property is
 * nullable, so missing or null JSON keys leave them null. The @Json names map the keys
 * mortgageTypeEn, mortgageTypeAr, mortgageShares and allShares onto differently named properties.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CurrentPropertyNHLMortgage (
    val contractNumber:String?,
    val amount:Double?,
    @field:Json(name = "bankEn")
    val bankEn:String?,
    @field:Json(name = "bankAr")
    val bankAr:String?,
    @field:Json(name = "mortgageTypeEn")
    val typeEn:String?,
    @field:Json(name = "mortgageTypeAr")
    val typeAr:String?,
    val mortgageDegree:Int?,
    val issueDate:Date?,
    val expiryDate:Date?,
    val startDate:Date?,
    val endDate:Date?,
    @field:Json(name="mortgageShares")
    val shares:List<Long>?,
    @field:Json(name="allShares")
    val isAllShares: Boolean?,
    val isActive: Boolean?
)
