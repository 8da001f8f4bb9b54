/*
 * Builds the ContractFilterRequest for a contract list from the user's filter items and three
 * arguments. Each request field reads one filter key through getValue and a safe cast, so a null
 * or wrongly typed value becomes null instead of throwing. For example, a MUNICIPALITY value
 * stored as an Int gives a null municipalityId, because the cast expects a Long. Beyond the
 * filters, systemType decides where the contract number goes and which contractSearchType key is
 * sent. contractStatus supplies a default status, and serviceType supplies a default POA party
 * type.
 */
@file:JvmName("ContractsFilterExtKt")

package ae.mitevel.dari.core.repos.contract.list.paging

import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.poa.POAPartyTypeID
import ae.mitevel.dari.core.local.entity.poa.POASearchType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.request.contract.ContractFilterRequest
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import java.util.Date

/**
 * The single CONTRACT_NUMBER filter is routed by systemType. OFF_PLAN, MUSATAHA and POA send it as
 * contractId. All other types send it as contractNumber, and MORTGAGE also sends it as
 * mortgageContractNumber. A CONTRACT_STATUS filter overrides the contractStatus argument. For each
 * bound, DATE_RANGE wins over START_DATE or END_DATE, and it also fills the mortgage dates.
 * subPma is either true, when PARENT_CONTRACT_NUMBER is non-blank, or null, never false.
 * UNIT_REGISTRATION_NUMBER fills both unitId and unitRegNumber, and lessorEidUnifiedOrTLNumber is always null.
 */
internal fun List<FilterItem>.toFilterRequest(
    systemType: ContractSystemType,
    contractStatus: String?,
    serviceType: ServiceType?
): ContractFilterRequest = ContractFilterRequest(
    buildingRegNumber = (getValue(FilterConstants.Key.BUILDING_REGISTRATION_NUMBER) as? String),
    municipalityId = (getValue(FilterConstants.Key.MUNICIPALITY) as? Long),
    communityId = (getValue(FilterConstants.Key.COMMUNITY) as? Long),
    contractClassificationType = (getValue(FilterConstants.Key.CONTRACT_TYPE) as? String),
    contractNumber = if (systemType !in arrayOf(ContractSystemType.OFF_PLAN, ContractSystemType.MUSATAHA, ContractSystemType.POA)) (getValue(FilterConstants.Key.CONTRACT_NUMBER) as? String?) else null,
    contractId = if (systemType in arrayOf(ContractSystemType.OFF_PLAN, ContractSystemType.MUSATAHA, ContractSystemType.POA)) (getValue(FilterConstants.Key.CONTRACT_NUMBER) as? String?) else null,
    contractStatus = (getValue(FilterConstants.Key.CONTRACT_STATUS) as? String) ?: contractStatus,
    districtId = (getValue(FilterConstants.Key.DISTRICT) as? Long),
    fromDate = (getValue(FilterConstants.Key.DATE_RANGE) as? DateRangeFilterValue)?.fromDate
        ?: (getValue(FilterConstants.Key.START_DATE) as? Date),
    toDate = (getValue(FilterConstants.Key.DATE_RANGE) as? DateRangeFilterValue)?.toDate
        ?: (getValue(FilterConstants.Key.END_DATE) as? Date),
    lessorEidUnifiedOrTLNumber = null,
    premiseId = (getValue(FilterConstants.Key.PREMISE_ID) as? String),
    tenantEidUnifiedOrTLNumber = (getValue(FilterConstants.Key.TENANT_ID_LICENSE_NUMBER) as? String),
    tenantPhoneNumber = (getValue(FilterConstants.Key.TENANT_PHONE_NUMBER) as? String),
    unitId = (getValue(FilterConstants.Key.UNIT_REGISTRATION_NUMBER) as? String),
    unitNumberOrName = (getValue(FilterConstants.Key.UNIT_NAME_NUMBER) as? String),
    // sub-PMA contracts are listed under the PMA tab
    contractSearchType = when (systemType) {
        // SUB_PMA is mapped to PMA here and is also treated like PMA when the contract number is
        // routed. As a result, SUB_PMA and PMA calls with the same filters build identical
        // requests. What marks sub-PMA contracts in the request comes only from the
        // PARENT_CONTRACT_NUMBER filter, through parentContractId and subPma.
        ContractSystemType.SUB_PMA -> ContractSystemType.PMA
        else -> systemType
    }.key,
    contractClassificationId = (getValue(FilterConstants.Key.CONTRACT_CLASSIFICATION_ID) as? Int),
    pmaClassification = (getValue(FilterConstants.Key.PMA_CLASSIFICATION) as? String),
    plotNumber = (getValue(FilterConstants.Key.PLOT_NUMBER) as? String),
    buildingNumber = (getValue(FilterConstants.Key.BUILDING_NUMBER) as? String),
    projectID = (getValue(FilterConstants.Key.PROJECT_ID) as? Long),
    saleDate = (getValue(FilterConstants.Key.DATE) as? Date),
    floorNumber = (getValue(FilterConstants.Key.FLOOR_NUMBER) as? String),
    allocationType = (getValue(FilterConstants.Key.ALLOCATION_TYPE) as? Long),
    paymentStatus = (getValue(FilterConstants.Key.CONTRACT_PAYMENT_STATUS) as? String),
    // mortgage filters
    mortgageTypeId = (getValue(FilterConstants.Key.MORTGAGE_TYPE_ID) as? Long),
    mortgageContractNumber = if (systemType == ContractSystemType.MORTGAGE) (getValue(FilterConstants.Key.CONTRACT_NUMBER) as? String?) else null,
    mortgageStartDate = (getValue(FilterConstants.Key.DATE_RANGE) as? DateRangeFilterValue)?.fromDate,
    mortgageEndDate = (getValue(FilterConstants.Key.DATE_RANGE) as? DateRangeFilterValue)?.toDate,
    // musataha filters
    projectName = (getValue(FilterConstants.Key.PROJECT_NAME) as? String),
    //POA filters
    searchType = (getValue(FilterConstants.Key.POA_SEARCH_TYPE) as? String),
    partyTypeId = if ((getValue(FilterConstants.Key.POA_SEARCH_TYPE) as? String) == POASearchType.PARTY.type)
        (getValue(FilterConstants.Key.POA_PARTY_TYPE_ID) as? String)?.split("_")?.firstOrNull()
    else {
        // This branch runs whenever the search type is not PARTY, including when no
        // POA_SEARCH_TYPE filter is set. Only a TERMINATE_POA service then gets a default party
        // type, taken from FIRST_PARTY_INDIVIDUAL, and every other case sends null. A PARTY search
        // with no POA_PARTY_TYPE_ID filter also sends null, because the default is applied only in
        // this branch.
        if (serviceType == ServiceType.TERMINATE_POA)
            // Both branches keep only the text before the first underscore, so an id shaped like
            // A_B sends A, and an id with no underscore is sent whole. Since split always returns
            // at least one element, firstOrNull cannot be null for a non-null id.
            POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id.split("_")
                .firstOrNull() else null
    },
    parentContractId = (getValue(FilterConstants.Key.PARENT_CONTRACT_NUMBER) as? String),
    subPma = (getValue(FilterConstants.Key.PARENT_CONTRACT_NUMBER) as? String).isNullOrBlank().not().takeIf { it },
    unitRegNumber = (getValue(FilterConstants.Key.UNIT_REGISTRATION_NUMBER) as? String),
    emiratesID = (getValue(FilterConstants.Key.EID) as? String),
    passportNo = (getValue(FilterConstants.Key.PASSPORT) as? String),
    licenseNumber = (getValue(FilterConstants.Key.LICENSE_NUMBER) as? String),
    unitNumber = (getValue(FilterConstants.Key.UNIT_NUMBER) as? String),
    nationalityId = (getValue(FilterConstants.Key.NATIONALITY) as? Long),
    tenantName = (getValue(FilterConstants.Key.TENANT_NAME) as? String)
)
