/*
 * Describes one contract from the list under responseDTO, read field by field from JSON. Every
 * property is nullable, so a missing or null field becomes null instead of making decoding fail.
 * Moshi has no built-in Date adapter, so the Moshi instance that decodes this class must have one
 * registered for the Date fields.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class POAContractDetails(
    val contractId: Long?,
    val smarthubContractId: Long?,
    val contractNumber: String?,
    val amount: Double?,
    val contractTypeEn: String?,
    val contractTypeAr: String?,
    val applicationId: Long?,
    val contractStatus: String?,
    val startDate: Date?,
    val endDate: Date?,
    val municipalityNameEn: String?,
    val municipalityNameAr: String?,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityNameEn: String?,
    val communityNameAr: String?,
    val unitRegNumber: String?,
    val buildingRegNumber: String?,
    val unitNumber: String?,
    val propertyId: String?,
    val amountType: String?,
    val hasMultiUnit: Boolean?,
    val contractClassificationConst: String?,
    val contractClassificationEn: String?,
    val contractClassificationAr: String?,
    val contractClassificationId: Int?,
    val contractIssueDate: Date?,
    val secondPartyID: Int?,
    val secondPartyNameEn: String?,
    val secondPartyNameAr: String?,
    val secondPartyEmiratesID: String?,
    val secondPartyUnifiedNo: String?,
    val secondPartyLicenseNo: String?,
    val secondPartyNationalityID: Int?,
    val secondPartyNationalityNameEn: String?,
    val secondPartyNationalityNameAr: String?,
    val isPoaForAllProperties: Int?,
)
