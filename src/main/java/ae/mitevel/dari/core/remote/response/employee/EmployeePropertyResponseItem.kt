/*
 * Holds one property record read from JSON. Only the plot id is required; the two timestamps and
 * the Id/En/Ar groups for muncipality, community and district may be null, and so may the building
 * and unit values.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class EmployeePropertyResponseItem(
    val creationTimestamp: Date?,
    val updateTimestamp: Date?,
    val plotId: Long,
    val plotNumber: String?,
    val muncipalityId: Long?,
    val muncipalityEn: String?,
    val muncipalityAr: String?,
    val communityId: Long?,
    val communityEn: String?,
    val communityAr: String?,
    val districtId: Long?,
    val districtEn: String?,
    val districtAr: String?,
    val buildingNumber: String?,
    val unitNumber: String?,
    val buildingRegNum: String?,
    val unitRegNum: String?
)
