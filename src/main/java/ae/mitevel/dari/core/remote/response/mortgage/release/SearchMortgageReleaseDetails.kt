/*
 * Describes one mortgage record from a release search as a JSON-mapped data class in which every
 * field is nullable, so a missing key leaves that field null instead of failing. Names come in
 * paired En and Ar variants. The startDate and endDate fields are Date values, so the Moshi
 * instance needs a Date adapter registered.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SearchMortgageReleaseDetails(
    val mortgageId: Long?,
    val startDate: Date?,
    val endDate: Date?,
    val mortgageTypeId: Long?,
    val mortgageTypeNameEn: String?,
    val mortgageTypeNameAr: String?,
    val bankSignatoryId: Long?,
    val bankSignatoryNameEn: String?,
    val bankSignatoryNameAr: String?,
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
    val mortgageSharesPerPlot: String?,
    val bankNameEn: String?,
    val bankNameAr: String?,
)
