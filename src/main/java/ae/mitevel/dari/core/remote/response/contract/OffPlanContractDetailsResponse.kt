/*
 * Holds the details of one off-plan contract as decoded from JSON, read under the
 * "offplanContract" key by OffPlanContractDetailsDataJsonAdapter. Text fields mostly come in En/Ar
 * pairs, and buyers, developers and the payment plan are carried as lists.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Moshi generates the adapter from these property names, so each JSON key must match one exactly.
 * Nullable fields become null when their key is missing. propertyType and the three lists have no
 * default, so a missing or null value fails decoding. The Date fields need a Date adapter
 * registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class OffPlanContractDetailsResponse(
    val plotNumber: String?,

    val plotAddress: String?,

    val unitNumber: String?,

    val unitNameAr: String?,

    val unitNameEn: String?,

    val buildingNumber: String?,

    val buildingNameEn: String?,

    val buildingNameAr: String?,

    val landNumber: Long?,

    val contractNumber: String?,

    val elmsDocumentId: Long?,

    val spaDocumentId: Long?,

    val dateOfSale: Date?,

    val salePrice: Double?,

    val registrationDate: Date?,

    val mortgageAuthorityEn: String?,

    val mortgageAuthorityAr: String?,

    val municipalityEn: String?,

    val municipalityAr: String?,

    val communityEn: String?,

    val communityAr: String?,

    val districtEn: String?,

    val districtAr: String?,

    val propertyNameEn: String?,

    val propertyNameAr: String?,

    val unitUseEn: String?,

    val unitUseAr: String?,

    val landUseAr: String?,

    val landUseEn: String?,

    val unitArea: Double?,

    val buildingRefNumber: String?,

    val projectNameEn: String?,

    val projectNameAr: String?,

    val projectNumber: String?,

    val propertyTypeEn: String?,

    val propertyTypeAr: String?,

    val propertyType: Int,

    val buyerDetails: List<BuyerDetails>,

    val isMortgage: Boolean?,

    val developerDetails: List<DeveloperDetails>,

    val paymentPlan: List<PaymentPlanDetails>,
)
