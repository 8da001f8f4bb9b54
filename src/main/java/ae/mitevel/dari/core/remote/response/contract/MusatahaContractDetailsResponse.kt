/*
 * Holds the details of one contract as read from JSON, with most labels carried as paired English
 * and Arabic fields, plus nested lists of MusatehDetails and OwnerDetails entries.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi code generation builds this class's JSON adapter at compile time. Each property is
 * nullable, so a key missing from the response yields null rather than a parse failure. The Date
 * fields need a Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class MusatahaContractDetailsResponse(
	val plotAddress: String?,
	val unitNumber: String?,
	val unitNameAr: String?,
	val unitNameEn: String?,
	val buildingNumber: String?,
	val buildingNameEn: String?,
	val buildingNameAr: String?,
	val landNumber: String?,
	val landArea: Double?,
	val contractNumber: String?,
	val contractTypeEn: String?,
	val contractTypeAr: String?,
	val elmsDocumentId: Long?,
	val contractDate: Date?,
	val annualRentAmount: Double?,
	val paidUntil: Date?,
	val contractStartDate: Date?,
	val contractEndDate: Date?,
	val statusEn: String?,
	val statusAr: String?,
	val allocationTypeEn: String?,
	val allocationTypeAr: String?,
	val constructionStatusEn: String?,
	val constructionStatusAr: String?,
	val constructionDate: Date?,
	val mortgageAuthorityEn: String?,
	val mortgageAuthorityAr: String?,
	val municipalityEn: String?,
	val municipalityAr: String?,
	val communityEn: String?,
	val communityAr: String?,
	val districtEn: String?,
	val districtAr: String?,
	val landUseAr: String?,
	val landUseEn: String?,
	val representedByEn: String?,
	val representedByAr: String?,
	val musatehDetails: List<MusatehDetails>?,
	val ownerDetails: List<OwnerDetails>?,
)
