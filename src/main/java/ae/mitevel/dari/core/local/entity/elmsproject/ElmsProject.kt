/*
 * Holds one project record as an immutable value that Room stores as a table row, Moshi reads and
 * writes as JSON through a generated adapter, and Android passes between components as a
 * Parcelable. Most fields are nullable, so missing values come through as null, while the property
 * type, status, usage type and ELMS status must always be present.
 */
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
    @JvmField val elmsId: Long,
    @JvmField val id: Long?,
    @JvmField val name: String?,
    @JvmField val nameAr: String?,
    @JvmField val propertyType: ProjectPropertyType,
    @JvmField val status: ProjectStatus,
    @JvmField val developerName: String?,
    @JvmField val developerNameAr: String?,
    @JvmField val progressPercentage: String?,
    @JvmField val municipalityId: Long?,
    @JvmField val municipalityEn: String?,
    @JvmField val municipalityAr: String?,
    @JvmField val communityId: Long?,
    @JvmField val communityEn: String?,
    @JvmField val communityAr: String?,
    @JvmField val districtId:  Long?,
    @JvmField val districtEn: String?,
    @JvmField val districtAr: String?,
    @JvmField val projectNumber: String?,
    @JvmField val usageType: DirectoryProjectUsageType,
    @JvmField val buildingUsageAr: String?,
    @JvmField val buildingUsageEn: String?,
    @JvmField val isOffPlan : Boolean?,
    @JvmField val isMortgage: Boolean?,
    @JvmField val hasEscrowAccount : Boolean?,
    @JvmField val category: ProjectCategory?,
    @JvmField val mainImage: String?,
    @JvmField val projectCategoryDesc: String?,
    @JvmField val elmsStatus: ProjectStatus
): Parcelable
