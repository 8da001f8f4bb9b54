package ae.mitevel.dari.core.local.entity.elmsproject

import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Entity
@JsonClass(generateAdapter = true)
@Parcelize
data class ElmsProject(
    @PrimaryKey(autoGenerate = false)
    val elmsId: Long,
    val id: Long?,
    val name: String?,
    val nameAr: String?,
    val propertyType: ProjectPropertyType,
    val status: ProjectStatus,
    val developerName: String?,
    val developerNameAr: String?,
    val progressPercentage: String?,
    val municipalityId: Long?,
    val municipalityEn: String?,
    val municipalityAr: String?,
    val communityId: Long?,
    val communityEn: String?,
    val communityAr: String?,
    val districtId:  Long?,
    val districtEn: String?,
    val districtAr: String?,
    val projectNumber: String?,
    val usageType: DirectoryProjectUsageType,
    val buildingUsageAr: String?,
    val buildingUsageEn: String?,
    val isOffPlan : Boolean?,
    val isMortgage: Boolean?,
    val hasEscrowAccount : Boolean?,
    val category: ProjectCategory?,
    val mainImage: String?,
    val projectCategoryDesc: String?,
    val elmsStatus: ProjectStatus
): Parcelable
