/*
 * Builds the details screen for a power-of-attorney contract handled under the PMA contract
 * system: it fetches the contract, then its units, and turns the combined response into grouped,
 * localized display fields. getContractDetails chains the two repository calls with flatMapConcat
 * and fills the analytics parameters from the contract. It caches the units as property entities
 * and, when the combined result succeeds, rebuilds screenData before passing that result on to the
 * LiveData. Party rows come from getPartyDetails, which picks company or individual fields for
 * each party. Most other overrides return fixed values, and downloads go through the applications
 * repository with the AddPMA type.
 */
package ae.mitevel.dari.features.contracts.details.poa

import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.applicationbuilding.ApplicationBuildings
import ae.mitevel.dari.core.remote.response.contract.POAContractDetailsResponse
import ae.mitevel.dari.core.remote.response.contract.Party
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.details.ContractDetailsController

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Holds state between calls: screenData, properties, contractStatus and the analytics map are all
 * written by getContractDetails, so they reflect the most recent fetch.
 */
class POAContractDetailsController(
    private val repo: ContractRepo,
    private val applicationsRepo: ApplicationsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
) : ContractDetailsController {

    override val title: String?
        get() = null

    /**
     * Used both as the download type and, through getRemoteKey().getName(), as the contract type
     * shown in the contract header field.
     */
    override val applicationType: ApplicationType = AddPMA

    override val leaseUnitType: LeaseUnitType?
        get() = null

    override val applicationNumber: String = ""

    override val isLeasing: Boolean
        get() = false

    /**
     * Stays null until a combined fetch succeeds; callers should read it only after the LiveData
     * emits a Success.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
        private set

    override val downloadDocumentName: String?
        get() = null

    /**
     * Forwards propertyId and the path and name to the repository with AddPMA as the type and null
     * as the last argument; the type parameter given here is not passed on.
     */
    override fun downloadContract(
        propertyId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?
    ) =
        applicationsRepo.downloadContractByContractId(
            applicationType,
            propertyId,
            outOutputPath,
            documentName,
            null
        ).map { it }

    override val applicationId: Long = -1L

    private var contractStatus: ContractStatus = ContractStatus.UNKNOWN

    override val propertyIds: List<Any>?
        get() = null
    override val contractSystemType: ContractSystemType = ContractSystemType.PMA
    /**
     * Filled on each successful contract fetch. applicationId and contractNo are written only when
     * the response has them, so a value from an earlier contract stays in the map if the new one
     * is null.
     */
    override val contractDetailsAnalyticsParams: HashMap<String, String> = HashMap()
    /**
     * Cache of the contract's units, written only when the unit call succeeds and read later in
     * the same pipeline to build the PROPERTY_FIELD entry.
     */
    private var properties: List<PropertyEntity>? = null

    /**
     * Fetches the contract, and only on success fetches its units by the same contractId, so the
     * unit call never runs for a failed or loading contract. flatMapConcat keeps emissions in
     * order, and the final map builds screenData from each combined Success before re-emitting it.
     */
    override fun getContractDetails(contractId: Long): LiveData<Result<Pair<ApplicationBuildings, POAContractDetailsResponse>>> {
        return flowOF { repo.getPOAContractDetails(contractId) }
            .flatMapConcat { poaApplication ->
                when (poaApplication) {
                    is Result.Success -> {
                        val data = poaApplication.data
                        // screenName and contractType are fixed strings, so they are overwritten
                        // with the same values on every call.
                        contractDetailsAnalyticsParams["screenName"] = "screen_poa_contract_details_view"
                        contractDetailsAnalyticsParams["contractType"] = "poa"
                        data.applicationId?.let { id -> contractDetailsAnalyticsParams["applicationId"] = id.toString() }
                        data.contractNo?.let { contractNo ->
                            contractDetailsAnalyticsParams["contractNo"] = contractNo
                        }
                        // The raw status goes through ContractStatus.getStatus, and the resulting
                        // key is stored.
                        contractDetailsAnalyticsParams["contractStatus"] = ContractStatus.getStatus(data.status).key
                        // The inner flow captures poaApplication, so each unit result is merged
                        // with the contract result it was fetched for.
                        flowOF { applicationPropertyRepo.getContractUnit(contractId) }
                            .map { unitResult ->
                                if (unitResult is Result.Success)
                                    // A null units list makes properties null, so no
                                    // PROPERTY_FIELD entry is built; a failed unit call leaves the
                                    // previous value in place.
                                    properties = unitResult.data.units?.map { unit ->
                                        unit.toPropertyEntity(contractId)
                                    }
                                // The merged result's data is a pair whose second element is the
                                // contract response, as the later map reads it.
                                unitResult and poaApplication
                            }
                    }
                    is Result.Error -> flowOf(poaApplication.copy())
                    else -> flowOf(Result.Loading)
                }
            }.map { result ->
                if (result is Result.Success) {
                    // Recomputed from the merged response, not from the first contract result.
                    contractStatus = ContractStatus.getStatus(result.data.second.status)
                    val contractDetailsResponseItem = result.data.second
                    val contents = mutableMapOf<String, List<ApplicationField>>()
                    // The four section groups, in display order. The CONTRACT_DETAILS and
                    // PROPERTY_FIELD entries in contents have no group listed here.
                    val groups = mutableListOf(
                        ApplicationFieldGroup(
                            "CONTRACT_DETAILS_INFO",
                            resourcesLoader.getStringOrDefault(R.string.property_contract_details, "")),
                        ApplicationFieldGroup(
                            "FIRST_PARTY_INFO",
                            resourcesLoader.getStringOrDefault(R.string.property_first_party, "")
                        ),
                        ApplicationFieldGroup(
                            "SECOND_PARTY_INFO",
                            resourcesLoader.getStringOrDefault(R.string.property_second_party, "")
                        ),
                        ApplicationFieldGroup(
                            "PERMISSIONS",
                            resourcesLoader.getStringOrDefault(R.string.property_permissions, "")
                        )
                    )


                    // The header field shows the contract number under the contract type name,
                    // followed by a divider entry with the same key.
                    contents["CONTRACT_DETAILS"] =
                        listOf(
                            ContractDetailsField(
                                "CONTRACT_DETAILS",
                                resourcesLoader.getStringOrDefault(R.string.contract_details_title, ""),
                                "CONTRACT_DETAILS",
                                propertyType = null,
                                contractType = applicationType.getRemoteKey().getName(),
                                applicationId = contractDetailsResponseItem.contractNo
                            ), SpaceDividerField(key = "CONTRACT_DETAILS", groupKey = "CONTRACT_DETAILS", dividerHeight = 2131165216)
                        )


                    // Copied to a local val so the null check smart-casts. Null adds no entry,
                    // empty adds an entry with an empty list, and otherwise one read-only units
                    // field holds every cached property.
                    val currentProperties = properties
                    if (currentProperties != null) {
                        contents["PROPERTY_FIELD"] =
                            if (currentProperties.isNotEmpty()) listOf(
                                AddUnitsField(
                                    "PROPERTY_FIELD",
                                    true,
                                    currentProperties,
                                    canAdd = false,
                                    canRemove = false
                                )
                            ) else emptyList()
                    }

                    // The pattern gives day/month/four-digit year, and Locale.US keeps the digits
                    // Western whatever the app language is. Null start or end dates give a null
                    // value.
                    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    // Each localized value passes its Arabic variant through
                    // ifArabic(resourcesLoader.isAr) and its English variant through then, the
                    // same pairing used for party, nationality and permission names.
                    contents["CONTRACT_DETAILS_INFO"] = listOf(
                        OwnerField(
                            ownerOrder = resourcesLoader.getStringOrDefault(R.string.owner, ""),
                            groupKey = "CONTRACT_DETAILS_INFO",
                            ownerName = contractDetailsResponseItem.initiatorNameAr.ifArabic(resourcesLoader.isAr)
                                .then(contractDetailsResponseItem.initiatorNameEn)),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.poa_number, ""),
                            value = contractDetailsResponseItem.poaNumber),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.poa_type, ""),
                            value = contractDetailsResponseItem.poaTypeNameAr.ifArabic(resourcesLoader.isAr)
                                .then(contractDetailsResponseItem.poaTypeNameEn)),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                            value = contractDetailsResponseItem.contractStartDate?.let { formatter.format(it) }),

                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                            value = contractDetailsResponseItem.contractEndDate?.let { formatter.format(it) }),

                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.classification, ""),
                            value = contractDetailsResponseItem.poaClassificationNameAr.ifArabic(resourcesLoader.isAr)
                                .then(contractDetailsResponseItem.poaClassificationNameEn)),
                    )

                    // Both parties go through the same helper and differ only in the group key and
                    // the source list.
                    contents["FIRST_PARTY_INFO"] = getPartyDetails(
                        "FIRST_PARTY_INFO",
                        contractDetailsResponseItem.firstPartyDetails
                    )
                    contents["SECOND_PARTY_INFO"] = getPartyDetails(
                        "SECOND_PARTY_INFO",
                        contractDetailsResponseItem.secondPartyDetails
                    )
                    // One chip group per permission group, keyed "group_" plus its id (id 7 gives
                    // "group_7"). A null permissions list gives a group with no options, and each
                    // option id is the permission id as a string.
                    contents["PERMISSIONS"] =
                        contractDetailsResponseItem.permissions
                            .map { permissionGroup ->
                                ChipsGroupField(
                                    groupKey = "PERMISSIONS",
                                    key = "group_${permissionGroup.id}",
                                    title = permissionGroup.permissionGroupNameAr.ifArabic(resourcesLoader.isAr)
                                        .then(permissionGroup.permissionGroupNameEn),
                                    options = permissionGroup.permissions?.map { option ->
                                        Option(
                                            option.permissionId.toString(),
                                            option.permissionNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(option.permissionNameEn)
                                        )
                                    } ?: emptyList())
                            }
                    // Written only after every section is built, so an observer never sees
                    // partially filled contents.
                    screenData = Pair(groups, contents)
                }
                // The result is re-emitted unchanged, so Loading and Error reach the observer as
                // received and screenData is already set when Success arrives.
                result
            }.asLiveData()
    }

    override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) {
    }

    override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) {
    }

    /**
     * Maps each party to one expandable row; the row's fields depend on whether the party is
     * treated as a company.
     */
    private fun getPartyDetails(
        key: String,
        partyDetails: List<Party>
    ): List<PMAFirstPartyField> {
        return partyDetails.map {

            // A party counts as a company only when its EID is null or blank and a license number
            // is present. For example, an empty EID with a license gives a company; any non-blank
            // EID gives an individual even if a license exists.
            val isCompany = it.eid.isNullOrBlank() && it.companyLicenseNumber != null

            // Arguments are the localized party name, the owner label, the detail rows, the
            // company flag, the section key and a fixed true. Missing detail values become empty
            // strings rather than nulls.
            PMAFirstPartyField(
                it.nameAr.ifArabic(resourcesLoader.isAr).then(it.nameEn),
                resourcesLoader.getStringOrDefault(R.string.owner, ""),
                if (isCompany) listOf(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.owner_name, ""),
                        value = it.nameAr ?: ""
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.license_no, ""),
                        value = it.companyLicenseNumber ?: ""
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                        value = it.companyEmail ?: ""
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.mobile_label, ""),
                        value = it.mobileNumber ?: ""
                    ),
                ) else listOf(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                        value = it.eid ?: ""
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.unified_number, ""),
                        value = it.unifiedNo ?: ""
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                        value = it.nationalityNameAr.ifArabic(resourcesLoader.isAr).then(it.nationalityNameEn)
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.mobile_label, ""),
                        value = it.mobileNumber ?: ""
                    ),
                ),
                isCompany,
                key,
                true
            )
        }
    }

    companion object
}
