/*
 * Holds one off-plan contract record read from a JSON response, with English and Arabic variants
 * of each name and status. Every property is nullable, so a key missing from the JSON leaves its
 * property null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi reads the JSON key contractId into id; every other key matches its property name.
 */
@JsonClass(generateAdapter = true)
data class OffPlanContractResponse(
    @Json(name = "contractId")
    val id: Long?,
    val contractNumber: String?,
    val buyerNameEn: String?,
    val buyerNameAr: String?,
    val developerNameEn: String?,
    val developerNameAr: String?,
    val projectNameEn: String?,
    val projectNameAr: String?,
    val municipalityNameEn: String?,
    val municipalityNameAr: String?,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityNameEn: String?,
    val communityNameAr: String?,
    val unitNumber: String?,
    val buildingNameEn: String?,
    val buildingNameAr: String?,
    val dateOfSale: Date?,
    val salePrice: Double?,
    val contractStatusEn: String?,
    val contractStatusAr: String?,
    val plotNumber: String?,
    val plotAddress: String?,
    val propertyType: Int?
)
