/*
 * Holds one contract's details as an immutable value: identifiers, amount, parties, start, end and
 * sale dates, location, status, property data, and optional mortgage and source fields. Several
 * names come as separate Ar and En fields, and most descriptive fields are nullable, so readers
 * must handle missing values.
 */
package ae.mitevel.dari.commons.ui.model

import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.repos.contract.list.MusatahaContractSource
import ae.mitevel.dari.core.repos.contract.list.PmaClassification
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type
 * must be one Parcelize supports, and adding a property changes the parcel layout. Only properties
 * with defaults may be omitted; contractType, though nullable, must still be passed.
 */
@Parcelize
data class Contract(
    val id: Long,
    val applicationId: Long,
    val contractNumber: String,
    val amount: Double,
    val lessorName: String,
    val tenantName: String,
    val startDate: Date,
    val endDate: Date,
    val saleDate: Date,
    val municipalityName: String,
    val districtName: String,
    val communityName: String,
    val contractStatus: ContractStatus,
    val buildingNumber: String?,
    val unitRegNumber: String,
    val buildingRegNumber: String,
    val unitNumber: String,
    val propertyID: Long,
    val firstPartyNameEn: String?,
    val firstPartyNameAr: String?,
    val secondPartyNameAr: String?,
    val secondPartyNameEn: String?,
    val projectNameAr: String?,
    val projectNameEn: String?,
    val buildingNameAr : String?,
    val buildingNameEn: String?,
    val plotNumber: String?,
    val plotAddress: String?,
    val propertyType: PropertyType?,
    val pmaClassification:  PmaClassification?,
    val isMultipleUnits : Boolean = false,
    val mortgageTypeId: Long? = null,
    val mortgageTypeEn: String? = null,
    val mortgageTypeAr: String? = null,
    val mortgageBankEn: String? = null,
    val mortgageBankAr: String? = null,
    val contractType: String?,
    val contractSource: MusatahaContractSource? = null,
) : Parcelable
