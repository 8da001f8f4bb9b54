/*
 * Describes one Musataha registration contract as read from JSON. Every property is nullable and
 * is mapped to the key of the same name, with nested property data and lists of parties,
 * permissions and mortgages. The two computed properties split the parties by partyType.
 */
package ae.mitevel.dari.core.remote.response.contract

import ae.mitevel.dari.core.remote.response.PropertyDataResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MusatahaRegistrationContractDetailsResponse(
    @Json(name = "contractNumber") val contractNumber: String?,
    @Json(name = "contractTypeEn") val contractTypeEn: String?,
    @Json(name = "contractTypeAr") val contractTypeAr: String?,
    @Json(name = "elmsDocumentId") val elmsDocumentId: Long?,
    @Json(name = "contractDate") val contractDate: Date?,
    @Json(name = "annualRentAmount") val annualRentAmount: Double?,
    @Json(name = "contractAmount") val contractAmount: Double?,
    @Json(name = "parentContractID") val parentContractID: String?,
    @Json(name = "paidUntil") val paidUntil: Date?,
    @Json(name = "contractStartDate") val contractStartDate: Date?,
    @Json(name = "contractEndDate") val contractEndDate: Date?,
    @Json(name = "terminateDate") val terminateDate: Date?,
    @Json(name = "statusEn") val statusEn: String?,
    @Json(name = "statusAr") val statusAr: String?,
    @Json(name = "allocationTypeEn") val allocationTypeEn: String?,
    @Json(name = "allocationTypeAr") val allocationTypeAr: String?,
    @Json(name = "property") val property: PropertyDataResponse?,
    @Json(name = "parties") val parties: List<PartyDetails>?,
    @Json(name = "permissions") val permissions: List<Permission>?,
    @Json(name = "mortgages") val mortgages: List<MortgageContractResponse>?,
) {
    /**
     * Recomputed on every read: a null parties list gives an empty list, and otherwise a new list
     * of the parties whose partyType is 2.
     */
    val musatehParties
        get() = parties?.filter { it.partyType == 2 } ?: emptyList()
    /**
     * Follows the same rule as musatehParties but keeps partyType 1; a party with any other type
     * appears in neither list.
     */
    val ownerParties
        get() = parties?.filter { it.partyType == 1 } ?: emptyList()
}
