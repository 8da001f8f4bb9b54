package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ApplicationProperty(
    @PrimaryKey(true) val id: Long = 0L,
    val propertyType: Int,
    val applicationId: Long,
    val plotId: Long?,
    val plotNumber: String?,
    val unitNumber: String?,
    val unitRegNumber: String?,
    val buildingRegNumber: String?,
    val buildingNumber: String?,
    val count: Int?,
    val municipalityNameAr: String?,
    val municipalityNameEn: String?,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityNameAr: String?,
    val communityNameEn: String?,
    val numOfBedroom: Int?,
    val premiseNumber: String?,
    val premiseAddress: String?,
    val unitUsageAr: String?,
    val unitUsageEn: String?,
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
    val area: Double?,
    val isDeleted: Boolean?,
)
