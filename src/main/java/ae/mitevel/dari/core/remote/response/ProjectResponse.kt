/*
 * Holds one project record decoded from JSON, with nested response types for service charges, room
 * and plot breakdowns and the latest report. Most text fields come in pairs, one with an Ar
 * suffix. Coordinates stay as strings, so callers must parse them before use.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's generated adapter throws if id is missing or null, since it is the only non-nullable
 * field. Any other absent key becomes null. Decoding createDate needs a Date adapter registered on
 * the Moshi instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class ProjectResponse(
    val id: Long,
    val name: String?,
    val nameAr: String?,
    val propertyType: String?,
    val projectUsageType: String?,
    val status: String?,
    val residentialCount: Int?,
    val officeCount: Int?,
    val retailCount: Double?,
    val hotelsCount: Int?,
    val plotsCount: Int?,
    val developerName: String?,
    val developerNameAr: String?,
    val developerEmail: String?,
    val developerLicenseNumber: String?,
    val developerRegistrationLicense: String?,
    val developerWebsite: String?,
    val developerPhoneNumber: String?,
    val projectImage: String?,
    val progressPercentage: Double?,
    val municipalityEn: String?,
    val municipalityAr: String?,
    val communityEn: String?,
    val communityAr: String?,
    val districtEn: String?,
    val districtAr: String?,
    val createDate: Date?,
    val projectNumber: String?,
    val unitCount: Int?,
    val type: String?,
    val escrowBankName: String?,
    val escrowBankNameAr: String?,
    val escrowNumber: String?,
    val escrowIban: String?,
    val escrowEmail: String?,
    val latitude: String?,
    val longitude: String?,
    val serviceCharges: List<ProjectServiceChargesGroupResponse>?,
    val residentialRoomsBreakdown: List<RoomsBreakdownResponse>?,
    val plotsBreakdown: PlotsBreakdownResponse?,
    val latestReport: ProjectReportResponse?,
    val imageGallery: List<String>?,
    val projectCategoryDesc: String?,
    val isMortgaged: Boolean?,
    val elmsProjectStatus: String?,
    val description: String?,
    val descriptionAr: String?,
)
