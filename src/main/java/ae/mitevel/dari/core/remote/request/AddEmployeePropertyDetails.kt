/*
 * Holds building, unit, plot and area fields for a request body, read and written as JSON through
 * Moshi.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * All fields are nullable but have no defaults, so a Kotlin caller must pass each one, even when
 * it is null.
 */
data class AddEmployeePropertyDetails(
    val buildingNumber: String?,
    val buildingRegNum: String?,
    val communityAr: String?,
    val communityEn: String?,
    val communityId: Long?,
    val districtAr: String?,
    val districtEn: String?,
    val districtId: Long?,
    val municipalityAr: String?,
    val municipalityEn: String?,
    val municipalityId: Long?,
    val plotId: Long?,
    val plotNumber: String?,
    val unitNumber: String?,
    val unitRegNum: String?
)
