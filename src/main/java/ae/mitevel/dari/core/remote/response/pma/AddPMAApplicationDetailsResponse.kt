/*
 * Holds one application's details as parsed from a server reply by Moshi: its type and level,
 * parties, agreements, owners, appendixes, status flags and terminated, closed and cancel dates.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.response.AllowedCancelWindow
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's generated adapter requires applicationId, a non-null Long with no default, so a reply
 * without it fails to parse. The three Date fields parse only if the Moshi instance has a Date
 * adapter registered, since Moshi has none built in. pmaTypeEn and pmaTypeAr are var and can be
 * reassigned after parsing, which changes this data class's equals and hashCode.
 */
@JsonClass(generateAdapter = true)
data class AddPMAApplicationDetailsResponse(
    val applicationId: Long,
    val pmaType: String?,
    val pmaLevel: String?,
    val parties: List<PMAParty>?,
    val involvedParties: String?,
    val applicationDetails: PMAApplicationDetailsResponse?,
    val agreement: PMAAgreementDetailsResponse?,
    val contractAgreement: PMAAgreementDetailsResponse?,
    val parentPma: PMAAgreementDetailsResponse?,
    val owners: List<PMAAgreementOwnerResponse>?,
    val bank: PMAFirstPartyBankResponse?,
    val companyParty: PMASecondPartyCompanyResponse?,
    val individualParty: PMASecondPartyPersonResponse?,
    val appendixes: List<PMAAppendixResponse>?,
    val lessThanThirtyDays: Boolean?,
    val callSecondApi: Boolean?,
    val secondPartyMissing: Boolean?,
    val hasMultiInvestmentContracts: Boolean?,
    val possessiveMortgage: PMAPossessiveMortgageDetails?,
    var pmaTypeEn: String?,
    var pmaTypeAr: String?,
    val pmaClassification: String?,
    val lastStep: Boolean?,
    val allowDownloadContract: Boolean?,
    val status: String?,
    val contractNo: String?,
    val applicationType: String?,
    val investmentContract: InvestmentContractDetails?,
    val allowedCancelWindow: AllowedCancelWindow? = null,
    val terminatedDate: Date?,
    val closedDate: Date?,
    val cancelDate: Date?
)
