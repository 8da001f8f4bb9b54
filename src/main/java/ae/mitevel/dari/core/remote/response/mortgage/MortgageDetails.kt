/*
 * Holds one mortgage record from a remote response: an amount, start and end dates, and type, bank
 * signatory, valuation company and valuator entries, each as an identifier plus English and Arabic
 * names.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Every property is nullable and has no default, so direct construction must pass all sixteen.
 */
@JsonClass(generateAdapter = true)
data class MortgageDetails(
    val mortgageAmount: Double?,
    val startDate: Date?,
    val endDate: Date?,
    val mortgageTypeId: Long?,
    val mortgageTypeNameEn: String?,
    val mortgageTypeNameAr: String?,
    val bankSignatoryId: Long?,
    val bankSignatoryNameEn: String?,
    val bankSignatoryNameAr: String?,
    val valuationCompanyLicenseNumber:String?,
    val valuationCompanyNameEn:String?,
    val valuationCompanyNameAr:String?,
    val valuatorProfessionId: Long?,
    val valuatorNameEn: String?,
    val valuatorNameAr: String?,
    val contractNumber: String?,
)
