/*
 * Holds the details of a mortgage for Moshi to read and write through a generated adapter. All 21
 * properties are nullable, so a missing or null JSON key leaves that property null instead of
 * failing. Most names come in paired En/Ar variants.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class MortgageReleaseDetails(
    val mortgageId: Long?,
    val startDate: Date?,
    val endDate: Date?,
    val mortgageTypeId: Long?,
    val mortgageTypeNameEn: String?,
    val mortgageTypeNameAr: String?,
    val bankSignatory: BankSignatory?,
    val valuationCompanyLicenseNumber: String?,
    val valuationCompanyNameEn: String?,
    val valuationCompanyNameAr: String?,
    val valuatorProfessionId: Long?,
    val valuatorNameEn: String?,
    val valuatorNameAr: String?,
    val contractNumber: String?,
    val amount: Double?,
    val mortgageTypeEn: String?,
    val mortgageTypeAr: String?,
    val mortgageDegree: Int?,
    val valuatorOwnerId: Long?,
    val mortgageDocumentID: Long?,
    val mortgageSharesPerPlot: String?
)
