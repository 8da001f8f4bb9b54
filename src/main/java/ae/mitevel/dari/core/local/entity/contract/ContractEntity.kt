package ae.mitevel.dari.core.local.entity.contract

import androidx.room.Entity
import java.util.Date

/**
 * Room row for one contract. English names are required while Arabic ones are nullable, so Arabic
 * display needs an English fallback. Date columns need a registered Room TypeConverter.
 * contractTypeEn/Ar default to empty strings and the mortgage and source fields to null, so
 * callers may omit them.
 */
@Entity
data class ContractEntity(
    val id: Long,
    val contractNumber: String,
    val applicationId: Long,
    val amount: Double,
    val lessorNameEn: String,
    val lessorNameAr: String?,
    val tenantNameEn: String,
    val tenantNameAr: String?,
    val contractTypeEn: String = "",
    val contractTypeAr: String? = "",
    val startDate: Date,
    val endDate: Date,
    val saleDate: Date?,
    val municipalityNameEn: String,
    val municipalityNameAr: String?,
    val districtNameEn: String,
    val districtNameAr: String?,
    val communityNameEn: String,
    val communityNameAr: String?,
    val contractStatus: String,
    val unitRegNumber: String?,
    val buildingRegNumber: String?,
    val unitNumber: String?,
    val projectNameAr: String?,
    val projectNameEn: String?,
    val buildingNameAr: String?,
    val buildingNameEn: String?,
    val propertyId: Long?,
    val firstPartyNameEn: String?,
    val firstPartyNameAr: String?,
    val secondPartyNameAr: String?,
    val secondPartyNameEn: String?,
    val pmaClassification: String?,
    val buildingNumber: String?,
    val plotNumber: String?,
    val plotAddress: String?,
    val propertyType: Int?,
    val source: String? = null,
    val isMultipleUnits: Boolean? = null,
    val mortgageTypeId: Long? = null,
    val mortgageTypeEn: String? = null,
    val mortgageTypeAr: String? = null,
    val mortgageBankEn: String? = null,
    val mortgageBankAr: String? = null,
    val contractSource: String? = null,
)
