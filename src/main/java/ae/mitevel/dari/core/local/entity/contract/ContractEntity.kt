/*
 * Defines a Room table row describing one property contract: its parties, amount, dates, location,
 * unit, project, plot and mortgage details. Most English name columns are non-null while their
 * Arabic counterparts are nullable, so a row can carry English text without Arabic. Room stores
 * the Date columns only through a registered type converter.
 */
package ae.mitevel.dari.core.local.entity.contract

import androidx.room.Entity
import java.util.Date

@Entity
data class ContractEntity(
    @JvmField val id: Long,
    @JvmField val contractNumber: String,
    @JvmField val applicationId: Long,
    @JvmField val amount: Double,
    @JvmField val lessorNameEn: String,
    @JvmField val lessorNameAr: String?,
    @JvmField val tenantNameEn: String,
    @JvmField val tenantNameAr: String?,
    @JvmField val contractTypeEn: String = "",
    @JvmField val contractTypeAr: String? = "",
    @JvmField val startDate: Date,
    @JvmField val endDate: Date,
    @JvmField val saleDate: Date?,
    @JvmField val municipalityNameEn: String,
    @JvmField val municipalityNameAr: String?,
    @JvmField val districtNameEn: String,
    @JvmField val districtNameAr: String?,
    @JvmField val communityNameEn: String,
    @JvmField val communityNameAr: String?,
    @JvmField val contractStatus: String,
    @JvmField val unitRegNumber: String?,
    @JvmField val buildingRegNumber: String?,
    @JvmField val unitNumber: String?,
    @JvmField val projectNameAr: String?,
    @JvmField val projectNameEn: String?,
    @JvmField val buildingNameAr: String?,
    @JvmField val buildingNameEn: String?,
    @JvmField val propertyId: Long?,
    @JvmField val firstPartyNameEn: String?,
    @JvmField val firstPartyNameAr: String?,
    @JvmField val secondPartyNameAr: String?,
    @JvmField val secondPartyNameEn: String?,
    @JvmField val pmaClassification: String?,
    @JvmField val buildingNumber: String?,
    @JvmField val plotNumber: String?,
    @JvmField val plotAddress: String?,
    @JvmField val propertyType: Int?,
    @JvmField val source: String? = null,
    @JvmField val isMultipleUnits: Boolean? = null,
    @JvmField val mortgageTypeId: Long? = null,
    @JvmField val mortgageTypeEn: String? = null,
    @JvmField val mortgageTypeAr: String? = null,
    @JvmField val mortgageBankEn: String? = null,
    @JvmField val mortgageBankAr: String? = null,
    @JvmField val contractSource: String? = null,
)
