/*
 * Holds one unit record decoded from a remote JSON response, covering its plot, building and
 * location identifiers, counts, area, usage and classification labels, type flags and a deletion
 * flag. Every property is nullable, so a missing or null field decodes to null instead of failing.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this adapter at compile time instead of using reflection. It maps
 * JSON keys to these constructor parameter names exactly, so renaming a property changes which key
 * it reads.
 */
@JsonClass(generateAdapter = true)
data class UnitResponse(
    val id: Long?,
    val propertyType: Int?,
    val plotId: Long?,
    val plotNumber: String?,
    val unitNumber: String?,
    val unitRegNumber: String?,
    val buildingRegNumber: String?,
    val buildingNumber: String?,
    val municipalityNameAr: String?,
    val municipalityNameEn: String?,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityNameAr: String?,
    val communityNameEn: String?,
    val count: Int?,
    val bedrooms: Int?,
    val area: Double?,
    val premiseNumber: String?,
    val premiseAddress: String?,
    val unitUsageEn: String?,
    val unitUsageAr: String?,
    val buildingUsageAr: String?,
    val buildingUsageEn: String?,
    val buildingClassificationEn: String?,
    val buildingClassificationAr: String?,
    val landUseEn: String?,
    val landUseAr: String?,
    val unitClassificationEn: String?,
    val unitClassificationAr: String?,
    val isCommercialUnit: Boolean?,
    val isResidentialUnit: Boolean?,
    val isVilla: Boolean?,
    val isBuilding: Boolean?,
    val subPmaContractId: String?,
    val isDeleted: Boolean?,
)
