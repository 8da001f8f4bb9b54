/*
 * Holds one contract record as read from a JSON response: English and Arabic name pairs for the
 * parties, places and contract type, plus identifiers, amount, dates, status and classification.
 * Every property is nullable, so a key that is missing or null leaves its property null rather
 * than failing the parse.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContractResponse(
    @Json(name = "contractId")
    val id: Long?,
    val contractNumber: String?,
    val applicationId: Long?,
    val amount: Double?,
    val lessorNameEn: String?,
    val lessorNameAr: String?,
    val tenantNameEn: String?,
    val tenantNameAr: String?,
    val contractTypeEn: String?,
    val contractTypeAr: String?,
    val startDate: Date?,
    val endDate: Date?,
    val municipalityNameEn: String?,
    val municipalityNameAr: String?,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityNameEn: String?,
    val communityNameAr: String?,
    val contractStatus: String?,
    val unitRegNumber: String?,
    val buildingRegNumber: String?,
    val unitNumber: String?,
    val propertyId: Long?,
    @Json(name = "hasMultiUnit")
    val isMultipleUnits: Boolean?,
    val firstPartyNameEn: String?,
    val firstPartyNameAr: String?,
    val secondPartyNameEn: String?,
    val secondPartyNameAr: String?,
    val pmaClassification: String?,
)
