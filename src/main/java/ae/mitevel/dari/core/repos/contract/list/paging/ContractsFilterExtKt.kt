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
 * systemContractNumber. All other types send it as contractNumber, and MORTGAGE also sends it as
 * mortgageContractNumber. A CONTRACT_STATUS filter overrides the contractStatus argument. For each
 * bound, DATE_RANGE wins over START_DATE or END_DATE, and it also fills the mortgage dates.
 * isMortgagedPoa is either true, when PARENT_CONTRACT_NUMBER is non-blank, or null, never false.
 * UNIT_REGISTRATION_NUMBER fills both unitRegistrationNum and unitID, and ownerId is always null.
 */
internal fun List<FilterItem>.toFilterRequest(
    systemType: ContractSystemType,
    contractStatus: String?,
    serviceType: ServiceType?
): ContractFilterRequest = ContractFilterRequest(
    buildingRegistrationNumber = getValue<String>(FilterConstants.Key.BUILDING_REGISTRATION_NUMBER),
    municipalityId = getValue<Long>(FilterConstants.Key.MUNICIPALITY),
    communityId = getValue<Long>(FilterConstants.Key.COMMUNITY),
    contractTypes = getValue<String>(FilterConstants.Key.CONTRACT_TYPE),
    contractNumber = if (systemType !in arrayOf(ContractSystemType.OFF_PLAN, ContractSystemType.MUSATAHA, ContractSystemType.POA)) getValue<String?>(FilterConstants.Key.CONTRACT_NUMBER) else null,
    systemContractNumber = if (systemType in arrayOf(ContractSystemType.OFF_PLAN, ContractSystemType.MUSATAHA, ContractSystemType.POA)) getValue<String?>(FilterConstants.Key.CONTRACT_NUMBER) else null,
    contractStatus = getValue<String>(FilterConstants.Key.CONTRACT_STATUS) ?: contractStatus,
    districtId = getValue<Long>(FilterConstants.Key.DISTRICT),
    startDate = getValue<DateRangeFilterValue>(FilterConstants.Key.DATE_RANGE)?.fromDate
        ?: getValue<Date>(FilterConstants.Key.START_DATE),
    toDate = getValue<DateRangeFilterValue>(FilterConstants.Key.DATE_RANGE)?.toDate
        ?: getValue<Date>(FilterConstants.Key.END_DATE),
    ownerId = null,
    premiseNumber = getValue<String>(FilterConstants.Key.PREMISE_ID),
    idNumber = getValue<String>(FilterConstants.Key.TENANT_ID_LICENSE_NUMBER),
    tenantPhone = getValue<String>(FilterConstants.Key.TENANT_PHONE_NUMBER),
    unitRegistrationNum = getValue<String>(FilterConstants.Key.UNIT_REGISTRATION_NUMBER),
    unitNumber = getValue<String>(FilterConstants.Key.UNIT_NAME_NUMBER),
    // sub-PMA contracts are listed under the PMA tab
    activeTabType = when (systemType) {
        // Only the tab key is remapped. Other fields still see SUB_PMA, so it sends contractNumber
        // rather than systemContractNumber.
        ContractSystemType.SUB_PMA -> ContractSystemType.PMA
        else -> systemType
    }.key,
    contractClassificationId = getValue<Int>(FilterConstants.Key.CONTRACT_CLASSIFICATION_ID),
    pmaClassification = getValue<String>(FilterConstants.Key.PMA_CLASSIFICATION),
    plotNumber = getValue<String>(FilterConstants.Key.PLOT_NUMBER),
    buildingNumber = getValue<String>(FilterConstants.Key.BUILDING_NUMBER),
    projectId = getValue<Long>(FilterConstants.Key.PROJECT_ID),
    applicationDate = getValue<Date>(FilterConstants.Key.DATE),
    floorNumber = getValue<String>(FilterConstants.Key.FLOOR_NUMBER),
    allocationTypeID = getValue<Long>(FilterConstants.Key.ALLOCATION_TYPE),
    contractPaymentStatus = getValue<String>(FilterConstants.Key.CONTRACT_PAYMENT_STATUS),
    // mortgage filters
    mortgageType = getValue<Long>(FilterConstants.Key.MORTGAGE_TYPE_ID),
    mortgageContractNumber = if (systemType == ContractSystemType.MORTGAGE) getValue<String?>(FilterConstants.Key.CONTRACT_NUMBER) else null,
    startDateMortgage = getValue<DateRangeFilterValue>(FilterConstants.Key.DATE_RANGE)?.fromDate,
    endDateMortgage = getValue<DateRangeFilterValue>(FilterConstants.Key.DATE_RANGE)?.toDate,
    // musataha filters
    projectName = getValue<String>(FilterConstants.Key.PROJECT_NAME),
    //POA filters
    poaSearchType = getValue<String>(FilterConstants.Key.POA_SEARCH_TYPE),
    poaPartyTypeId = if (getValue<String>(FilterConstants.Key.POA_SEARCH_TYPE) == POASearchType.PARTY.type)
        getValue<String>(FilterConstants.Key.POA_PARTY_TYPE_ID)?.split("_")?.firstOrNull()
    else {
        // Without a PARTY search type, TERMINATE_POA still defaults to the first-party individual,
        // and other services send no party type.
        if (serviceType == ServiceType.TERMINATE_POA)
            // Only the text before the first underscore is sent, just as for a selected
            // POA_PARTY_TYPE_ID.
            POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id.split("_")
                .firstOrNull() else null
    },
    poaParentContractNumber = getValue<String>(FilterConstants.Key.PARENT_CONTRACT_NUMBER),
    isMortgagedPoa = getValue<String>(FilterConstants.Key.PARENT_CONTRACT_NUMBER).isNullOrBlank().not().takeIf { it },
    unitID = getValue<String>(FilterConstants.Key.UNIT_REGISTRATION_NUMBER),
    eid = getValue<String>(FilterConstants.Key.EID),
    passport = getValue<String>(FilterConstants.Key.PASSPORT),
    licenseNumber = getValue<String>(FilterConstants.Key.LICENSE_NUMBER),
    unitNo = getValue<String>(FilterConstants.Key.UNIT_NUMBER),
    nationality = getValue<Long>(FilterConstants.Key.NATIONALITY),
    tenantName = getValue<String>(FilterConstants.Key.TENANT_NAME)
)
