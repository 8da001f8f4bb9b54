/*
 * Holds one real-estate project's details, including developer, escrow, location, progress and
 * media fields, as a single flat record that is both a Room table row keyed by id and a Moshi JSON
 * model. Most text fields come in English and Arabic pairs. Storing the Date and List<String>
 * fields requires type converters registered with the database.
 */
package ae.mitevel.dari.core.local.entity.project

import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates this adapter at compile time. Because id, propertyType, status,
 * progressPercentage and elmsProjectStatus are non-null and have no defaults, parsing fails when
 * one of them is missing or null. Every other field may be absent.
 */
@JsonClass(generateAdapter = true)
@Entity
data class Project(
    @PrimaryKey val id: Long,
    val name: String?,
    val nameAr: String?,
    val propertyType: ProjectPropertyType,
    val usageType: DirectoryProjectUsageType?,
    val status: ProjectStatus,
    val residentialUnitsCount: Int?,
    val retailUnitsArea: Double?,
    val hotelUnitsCount: Int?,
    val plotUnitsCount: Int?,
    val officeUnitsCount: Int?,
    val developerName: String?,
    val developerNameAr: String?,
    val developerEmail: String?,
    val developerLicenseNumber: String?,
    val developerWebsite: String?,
    val developerPhoneNumber: String?,
    val projectImage: String?,
    val progressPercentage: Double,
    val municipalityEn: String?,
    val municipalityAr: String?,
    val communityEn: String?,
    val communityAr: String?,
    val districtEn: String?,
    val districtAr: String?,
    val registrationDate: Date?,
    val projectNumber: String?,
    val unitCount: Int?,
    val projectClassification: String?,
    val progressReportUrl: String?,
    val reportImages: List<String>?,
    val imageGallery: List<String>?,
    val escrowBankName: String?,
    val escrowBankNameAr: String?,
    val escrowNumber: String?,
    val escrowIban: String?,
    val escrowEmail: String?,
    val latitude: Double?,
    val longitude: Double?,
    val inspectionDate: Date?,
    val developerRegistrationLicense: String?,
    val projectCategory: ProjectCategory?,
    val isMortgaged: Boolean?,
    val elmsProjectStatus: ProjectStatus,
    val description: String?,
    val descriptionAr: String?,
)
