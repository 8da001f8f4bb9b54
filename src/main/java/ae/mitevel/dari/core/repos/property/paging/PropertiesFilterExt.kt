package ae.mitevel.dari.core.repos.property.paging

import ae.mitevel.dari.core.local.entity.filter.Filter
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
internal fun List<Filter<Any>>.toFilterRequest(
    propertySystemType: PropertySystemType,
    service: Service?,
    contractId: Long,
) = PropertiesFilterRequest(
    municipalityId = getValue<Long>(FilterConstants.Key.MUNICIPALITY),
    areaId = getValue<Long>(FilterConstants.Key.DISTRICT),
    sectorId = getValue<Long>(FilterConstants.Key.COMMUNITY),
    isIllegal = getValue<FilterConstants.Value>(FilterConstants.Key.IS_BLOCKED)?.let { it == FilterConstants.Value.BLOCKED },
    isMortgaged = getValue<FilterConstants.Value>(FilterConstants.Key.IS_MORTGAGED)?.let { it == FilterConstants.Value.MORTGAGED },
    allocationTypeId = getValue<Long>(FilterConstants.Key.ALLOCATION_TYPE),
    bedRooms = getValue<List<Int>>(FilterConstants.Key.BEDROOMS)?.takeIf { it.isNotEmpty() },
    ownershipTypeId = getValue<Long>(FilterConstants.Key.OWNERSHIP_TYPE),
    subPlotNo = getValue<String>(FilterConstants.Key.PLOT_NUMBER),
    typeKey = (getValue<PropertyType>(FilterConstants.Key.PROPERTY_TYPE) ?: PropertyType.ALL).key,
    premiseNo = getValue<String>(FilterConstants.Key.BUILDING_NUMBER),
    unitNo = getValue<String>(FilterConstants.Key.UNIT_NUMBER),
    onlyStaysRented = getValue<Boolean>(FilterConstants.Key.ONLY_IAM_RENTING),
    propertyUseId = getValue<Long>(FilterConstants.Key.UNIT_USAGE),
    usageId = getValue<Long>(FilterConstants.Key.PROPERTY_USE),
    regNumber = getValue<String>(FilterConstants.Key.BUILDING_REGISTRATION_NUMBER),
    typeRegNumber = getValue<String>(FilterConstants.Key.UNIT_REGISTRATION_NUMBER),
    propertyTypeId = getValue<Long>(FilterConstants.Key.UNIT_TYPE),
    isRentApplicable = getValue<FilterConstants.Value>(FilterConstants.Key.RENT_STATUS)?.let { it == FilterConstants.Value.LEASED },
    isOffPlanProperty = getValue<FilterConstants.Value>(FilterConstants.Key.IS_OFF_PLAN)?.let { it == FilterConstants.Value.OFF_PLAN },
    // Without an explicit search flag, the flag is derived from the selected service
    searchFlags = getValue<Int>(FilterConstants.Key.SEARCH_FLAG)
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
    propertyAcquisitionTypeId = getValue<Long>(FilterConstants.Key.ACQUISITION_TYPE),
    authorizedId = getValue<Long>(FilterConstants.Key.AUTHORIZATION),
    ownerIds = getValue<List<Long>>(FilterConstants.Key.OWNERS)?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.toString() },
    mortgageAccountNumber = getValue<Long>(FilterConstants.Key.MORTGAGE_TYPE),
    mortgageDeptId = getValue<Long>(FilterConstants.Key.MORTGAGE_TYPE_ID),
    certificateType = getValue<Long>(FilterConstants.Key.CERTIFICATE_TYPE),
    leaseContractNumber = getValue<String>(FilterConstants.Key.CERTIFICATE_YEAR)?.takeIf { !getValue<String>(FilterConstants.Key.CERTIFICATE_NUMBER).isNullOrBlank() }?.let { year ->
        getValue<String>(FilterConstants.Key.CERTIFICATE_NUMBER)?.let { number ->
            "$year/$number"
        }
    },
    municipalityNumber = getValue<String>(FilterConstants.Key.PREMISE_NUMBER),
    propertySystemType = propertySystemType,
    contractId = contractId,
)
