package ae.mitevel.dari.core.repos.property.paging

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.request.PropertiesFilterRequest

/**
 * Builds the request from the chosen filters; an unset filter leaves its field null. Yes/no
 * filters stay null when unset and are otherwise true only for the matching value, such as BLOCKED
 * for isIllegal. Empty bedroom or owner selections are sent as null, and owner ids are joined with
 * commas, so [3, 7] becomes "3,7". Without a property type the key of ALL is sent. The lease
 * contract number is "year/number", built only when a year is set and the number is not blank.
 */
internal fun List<FilterItem>.toFilterRequest(
    propertySystemType: PropertySystemType,
    service: Service?,
    contractId: Long,
) = PropertiesFilterRequest(
    municipalityId = (getValue(FilterConstants.Key.MUNICIPALITY) as? Long),
    areaId = (getValue(FilterConstants.Key.DISTRICT) as? Long),
    sectorId = (getValue(FilterConstants.Key.COMMUNITY) as? Long),
    isIllegal = (getValue(FilterConstants.Key.IS_BLOCKED) as? FilterConstants.Value)?.let { it == FilterConstants.Value.BLOCKED },
    isMortgaged = (getValue(FilterConstants.Key.IS_MORTGAGED) as? FilterConstants.Value)?.let { it == FilterConstants.Value.MORTGAGED },
    allocationTypeId = (getValue(FilterConstants.Key.ALLOCATION_TYPE) as? Long),
    bedRooms = (getValue(FilterConstants.Key.BEDROOMS) as? List<Int>)?.takeIf { it.isNotEmpty() },
    ownershipTypeId = (getValue(FilterConstants.Key.OWNERSHIP_TYPE) as? Long),
    subPlotNo = (getValue(FilterConstants.Key.PLOT_NUMBER) as? String),
    typeKey = ((getValue(FilterConstants.Key.PROPERTY_TYPE) as? PropertyType) ?: PropertyType.ALL).key,
    premiseNo = (getValue(FilterConstants.Key.BUILDING_NUMBER) as? String),
    unitNo = (getValue(FilterConstants.Key.UNIT_NUMBER) as? String),
    onlyStaysRented = (getValue(FilterConstants.Key.ONLY_IAM_RENTING) as? Boolean),
    propertyUseId = (getValue(FilterConstants.Key.UNIT_USAGE) as? Long),
    usageId = (getValue(FilterConstants.Key.PROPERTY_USE) as? Long),
    regNumber = (getValue(FilterConstants.Key.BUILDING_REGISTRATION_NUMBER) as? String),
    typeRegNumber = (getValue(FilterConstants.Key.UNIT_REGISTRATION_NUMBER) as? String),
    propertyTypeId = (getValue(FilterConstants.Key.UNIT_TYPE) as? Long),
    isRentApplicable = (getValue(FilterConstants.Key.RENT_STATUS) as? FilterConstants.Value)?.let { it == FilterConstants.Value.LEASED },
    isOffPlanProperty = (getValue(FilterConstants.Key.IS_OFF_PLAN) as? FilterConstants.Value)?.let { it == FilterConstants.Value.OFF_PLAN },
    // Without an explicit search flag, the flag is derived from the selected service
    searchFlags = (getValue(FilterConstants.Key.SEARCH_FLAG) as? Int)
        ?: when (service?.let { ServiceType.getServiceType(it.id) }) {
            // No service, or a service type not listed here, leaves the search flag null.
            ServiceType.MUSATAHA_CONTRACT_REGISTRATION -> 64
            ServiceType.WAIVER_MUSATAHA -> 4
            ServiceType.LONG_LEASE_TO_MUSATAHA -> 10
            // Both mortgage registration services share the same flag.
            ServiceType.MORTGAGE_REGISTRATION_UNIT,
            ServiceType.MORTGAGE_REGISTRATION_LAND -> 1

            ServiceType.RENT_PAYMENT -> 6
            ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN -> 17
            else -> null
        },
    propertyAcquisitionTypeId = (getValue(FilterConstants.Key.ACQUISITION_TYPE) as? Long),
    authorizedId = (getValue(FilterConstants.Key.AUTHORIZATION) as? Long),
    ownerIds = (getValue(FilterConstants.Key.OWNERS) as? List<Long>)?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.toString() },
    mortgageAccountNumber = (getValue(FilterConstants.Key.MORTGAGE_TYPE) as? Long),
    mortgageDeptId = (getValue(FilterConstants.Key.MORTGAGE_TYPE_ID) as? Long),
    certificateType = (getValue(FilterConstants.Key.CERTIFICATE_TYPE) as? Long),
    leaseContractNumber = (getValue(FilterConstants.Key.CERTIFICATE_YEAR) as? String)?.takeIf { !(getValue(FilterConstants.Key.CERTIFICATE_NUMBER) as? String).isNullOrBlank() }?.let { year ->
        (getValue(FilterConstants.Key.CERTIFICATE_NUMBER) as? String)?.let { number ->
            "$year/$number"
        }
    },
    municipalityNumber = (getValue(FilterConstants.Key.PREMISE_NUMBER) as? String),
    propertySystemType = propertySystemType,
    contractId = contractId,
)
