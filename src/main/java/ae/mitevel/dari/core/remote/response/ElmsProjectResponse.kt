/*
 * Holds one project entry from the container's list, with paired English and Arabic text fields
 * for names and locations. Because of @JsonClass, Moshi generates its adapter. elmsId is the only
 * non-nullable property, so a missing or null elmsId fails parsing, while every other field may be
 * absent or null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElmsProjectResponse(
    val id: Long?,
    val elmsId: Long,
    val name: String?,
    val nameAr: String?,
    val propertyType: String?,
    val status: String?,
    val developerName: String?,
    val developerNameAr: String?,
    val progressPercentage: String?,
    val municipalityId: Long?,
    val municipalityEn: String?,
    val municipalityAr: String?,
    val communityId: Long?,
    val communityEn: String?,
    val communityAr: String?,
    val districtId: Long?,
    val districtEn: String?,
    val districtAr: String?,
    val projectNumber: String?,
    val projectUsageType: String?,
    val buildingUsageAr: String?,
    val buildingUsageEn: String?,
    val isOffPlan: Boolean?,
    val isMortgage: Boolean?,
    val hasEscrowAccount: Boolean?,
    val category: String?,
    val mainImage: String?,
    val projectCategoryDesc: String?,
    val elmsStatus: String?,
)
