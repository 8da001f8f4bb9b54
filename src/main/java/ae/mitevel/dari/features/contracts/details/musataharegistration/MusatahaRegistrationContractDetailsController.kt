/*
 * Loads a musataha registration contract through ContractRepo and turns a successful response into
 * grouped, ordered text fields for the details screen. getContractDetails maps every emission of
 * the repository LiveData. Only a Result.Success writes the shared state: downloadDocumentName,
 * screenData and the analytics entries contractNumber and actions. Until the returned LiveData has
 * delivered a success, these properties read as null or absent. Downloads go through
 * ApplicationsRepo with this controller's fixed application type and the contract id.
 */
package ae.mitevel.dari.features.contracts.details.musataharegistration

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.contract.MusatahaRegistrationContractDetailsResponse
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.details.ContractDetailsController
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Details of a musataha registration contract: contract data, the owners and the musateh parties,
 * with the download action. Filled from ContractRepo.getMusatahaRegistrationContractDetails.
 */
class MusatahaRegistrationContractDetailsController(
    private val repo: ContractRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val isEnglish: Boolean
) : ContractDetailsController {

    /**
     * Details here are fetched and downloaded by contract id, so no application id or number is
     * carried and these keep fixed values.
     */
    override val applicationId: Long = -1L
    override val applicationNumber: String = ""
    override val applicationType = MusatahaRegistration
    override val contractSystemType = ContractSystemType.MUSATAHA
    override val leaseUnitType: LeaseUnitType? = null
    /**
     * Null until the first successful load builds it from the contract number.
     */
    override var downloadDocumentName: String? = null
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    /**
     * Resolves the application type's remote key as a string resource and falls back to the key
     * itself when no string is found.
     */
    override val title: String
        get() = applicationType.remoteKey.key.let { resourcesLoader.getStringOrDefault(it, it) }
    override val propertyIds: List<Long?>? = null
    override val isLeasing = false
    /**
     * Filled as a side effect of a successful load: contractNumber here, and actions inside
     * toScreenData.
     */
    override val contractDetailsAnalyticsParams = HashMap<String, Any>()

    override fun getContractDetails(contractId: Long): LiveData<Result<MusatahaRegistrationContractDetailsResponse>> {
        // The map lambda also runs for Loading and Error results and passes each result through
        // unchanged. With a contract number of 123, the name becomes Musataha Contract_123.pdf.
        return repo.getMusatahaRegistrationContractDetails(contractId).map { res ->
            if (res is Result.Success) {
                downloadDocumentName = "Musataha Contract_${res.data.contractNumber}.pdf"
                contractDetailsAnalyticsParams["contractNumber"] = res.data.contractNumber.orEmpty()
                // Built last, and toScreenData also records the action names in the analytics map.
                screenData = res.data.toScreenData()
            }
            res
        }
    }

    private fun MusatahaRegistrationContractDetailsResponse.toScreenData():
            Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val isAr = !isEnglish
        // Locale.US keeps the digits ASCII in either UI language; a date prints as a two-digit
        // day, a two-digit month and a four-digit year joined by dashes.
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // One counter runs across all three groups. The six contract fields take orders 1 to 6,
        // owners continue from 7 and musateh parties follow the owners, so with two owners the
        // first musateh field gets order 9.
        var order = 1
        fun field(key: String, titleRes: Int, value: String?, group: String) = TextField(
            key = key,
            title = resourcesLoader.getStringOrDefault(titleRes, ""),
            value = value,
            groupKey = group,
            order = order++
        )
        val contract = listOf(
            field("contractNumber", R.string.contract_number, contractNumber, CONTRACT_DETAILS),
            field("contractType", R.string.lbl_contract_type, contractTypeAr.ifArabic(isAr).then(contractTypeEn), CONTRACT_DETAILS),
            field("contractStartDate", R.string.lbl_contract_start_date, contractStartDate?.let(formatter::format), CONTRACT_DETAILS),
            field("contractEndDate", R.string.lbl_contract_end_date, contractEndDate?.let(formatter::format), CONTRACT_DETAILS),
            field("annualRentAmount", R.string.annual_rent, annualRentAmount?.let { resourcesLoader.appendCurrencyAtStart(it.formatCurrency()) }, CONTRACT_DETAILS),
            field("contractAmount", R.string.total_amount, contractAmount?.let { resourcesLoader.appendCurrencyAtStart(it.formatCurrency()) }, CONTRACT_DETAILS),
        )
        // One field per owner party, each with the same key owner; the name is picked through
        // ifArabic with isAr, the inverse of isEnglish.
        val owners = ownerParties.map { field("owner", R.string.owner_name, it.ownerNameAr.ifArabic(isAr).then(it.ownerNameEn), OWNER_DETAILS) }
        val musateh = musatehParties.map { field("musateh", R.string.lbl_name, it.ownerNameAr.ifArabic(isAr).then(it.ownerNameEn), MUSATEH_DETAILS) }
        // All three groups are always listed, even when the map below has dropped a group's empty
        // field list.
        val groups = listOf(
            ApplicationFieldGroup(CONTRACT_DETAILS, resourcesLoader.getStringOrDefault(R.string.lbl_musataha_contract_details, "")),
            ApplicationFieldGroup(OWNER_DETAILS, resourcesLoader.getStringOrDefault(R.string.property_ownership, "")),
            ApplicationFieldGroup(MUSATEH_DETAILS, resourcesLoader.getStringOrDefault(R.string.primary_musateh_details, "")),
        )
        // Actions come from the status parsed from statusEn, with isReadOnly true. Only their id
        // names leave this function, as the analytics actions entry.
        val actions = getActions(
            contractStatus = ContractStatus.getStatus(statusEn),
            resourcesLoader = resourcesLoader,
            isReadOnly = true
        )
        contractDetailsAnalyticsParams["actions"] = actions.map { it.id.name }
        // linkedMapOf keeps the contract, owner, musateh order, and filterValues removes empty
        // lists. With no musateh parties, the map has two keys while the group list still has
        // three.
        return groups to linkedMapOf(CONTRACT_DETAILS to contract, OWNER_DETAILS to owners, MUSATEH_DETAILS to musateh)
            .filterValues { it.isNotEmpty() }
    }

    override fun downloadContract(
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?
    ) = applicationsRepo.downloadContractByContractId(
        applicationType = applicationType,
        contractId = contractId,
        outOutputPath = outOutputPath,
        documentName = documentName,
        type = type
    )

    /**
     * Neither banner click handler posts an event for this contract type.
     */
    override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) {}

    override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) {}

    /**
     * Group keys tie each field's groupKey to its ApplicationFieldGroup and to the key of its list
     * in screenData.
     */
    private companion object {
        const val CONTRACT_DETAILS = "ContractDetails"
        const val OWNER_DETAILS = "OwnerDetails"
        const val MUSATEH_DETAILS = "MusatehDetails"
    }
}
