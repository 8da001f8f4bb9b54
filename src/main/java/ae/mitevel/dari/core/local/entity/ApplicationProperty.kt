/*
 * Room entity with one row per property attached to an application through applicationId. Every
 * column except id, propertyType and applicationId is nullable, so rows can hold partial data. The
 * Ar and En columns come in pairs for each naming field. @JvmField exposes each value as a plain
 * field to Java callers instead of a getter.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class. Leaving id at 0L lets Room assign
 * a new key on insert. No foreign key is declared, so Room does not check that applicationId
 * matches an existing application.
 */
@Entity
data class ApplicationProperty(
    @PrimaryKey(true) @JvmField val id: Long = 0L,
    @JvmField val propertyType: Int,
    @JvmField val applicationId: Long,
    @JvmField val plotId: Long?,
    @JvmField val plotNumber: String?,
    @JvmField val unitNumber: String?,
    @JvmField val unitRegNumber: String?,
    @JvmField val buildingRegNumber: String?,
    @JvmField val buildingNumber: String?,
    @JvmField val count: Int?,
    @JvmField val municipalityNameAr: String?,
    @JvmField val municipalityNameEn: String?,
    @JvmField val districtNameEn: String?,
    @JvmField val districtNameAr: String?,
    @JvmField val communityNameAr: String?,
    @JvmField val communityNameEn: String?,
    @JvmField val numOfBedroom: Int?,
    @JvmField val premiseNumber: String?,
    @JvmField val premiseAddress: String?,
    @JvmField val unitUsageAr: String?,
    @JvmField val unitUsageEn: String?,
    @JvmField val buildingUsageAr: String?,
    @JvmField val buildingUsageEn: String?,
    @JvmField val buildingClassificationEn: String?,
    @JvmField val buildingClassificationAr: String?,
    @JvmField val landUseEn: String?,
    @JvmField val landUseAr: String?,
    @JvmField val unitClassificationEn: String?,
    @JvmField val unitClassificationAr: String?,
    @JvmField val isCommercialUnit: Boolean?,
    @JvmField val isResidentialUnit: Boolean?,
    @JvmField val isVilla: Boolean?,
    @JvmField val isBuilding: Boolean?,
    @JvmField val area: Double?,
    @JvmField val isDeleted: Boolean?,
)
