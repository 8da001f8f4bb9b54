/*
 * Carries one mortgage contract from the server: contract number and amount, the bank and mortgage
 * type with English and Arabic labels, dates, flags and related record ids, plus nested property,
 * mortgage and bank details. Every property is nullable, so any of them may be absent.
 */
package ae.mitevel.dari.core.remote.response.contract

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseBankDetails
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so decoding the Date fields depends on one being registered
 * on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class MortgageContractResponse(
    val contractNumber: String?,
    val amount: Double?,
    val bankId: Int?,
    val bankEn: String?,
    val bankAr: String?,
    val mortgageTypeID: Int?,
    val mortgageTypeEn: String?,
    val mortgageTypeAr: String?,
    val issueDate: Date?,
    val expiryDate: Date?,
    val createdDate: Date?,
    val mortgageDegree: Int?,
    val isActive: Boolean?,
    val isMultiProperties: Boolean?,
    val startDate: Date?,
    val endDate: Date?,
    val valuatorOwnerId: Int?,
    val plotMortgageId: Int?,
    val mortgageDocumentID: Int?,
    val property: PropertyDetailsResponse?,
    val mortgageDetails: MortgageReleaseDetails?,
    val bankDetails: MortgageReleaseBankDetails?,
    val bankEmployeeNameE: String?,
    val bankEmployeeNameA:  String?
)
