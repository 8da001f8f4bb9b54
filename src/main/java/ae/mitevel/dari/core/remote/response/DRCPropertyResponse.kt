/*
 * Holds one property record read from JSON. It carries plot, building and unit numbers, community,
 * road, municipality and district names in Arabic and English, their ids, a property type and an
 * owner EID. Every field is nullable, so an absent key simply leaves it null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRCPropertyResponse(
	val propertyId: Long?,
	val plotNumber: String?,
	val buildingRegNo: String?,
	val buildingNumber: String?,
	val unitNumber: String?,
	val unitRegNo: String?,
	val plotId: Long?,
	val communityNameAr: String?,
	val communityNameEn: String?,
	val communityId: String?,
	val roadEn: String?,
	val roadAr: String?,
	val roadNumber: String?,
	val plotAddress: String?,
	val municipalityNameAr: String?,
	val municipalityNameEn: String?,
	val municipalityId: Long?,
	val districtNameAr: String?,
	val districtNameEn: String?,
	val districtId: Long?,
	val propertyType: Int?,
	val ownerEid: String?
)
