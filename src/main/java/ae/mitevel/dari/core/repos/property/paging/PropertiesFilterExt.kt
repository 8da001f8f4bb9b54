/*
 * Converts a list of chosen filter items into the request body for property searches. Each request
 * field reads its key through getValue and safe-casts the result. A missing key or a value of
 * another type therefore becomes null instead of failing. A few fields are also normalised: empty
 * lists become null, enum choices become booleans, property type gets a default and the
 * certificate is built from two keys. When no explicit search flag is given, the flag comes from
 * the selected service.
 */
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
 * Enum-valued keys such as IS_BLOCKED give true only for the matching constant, false for any
 * other Value and null when unset. Owner ids are joined with commas, e.g. [3, 7] gives "3,7". The
 * property type falls back to ALL. certificateNumber is "year/number" only when the year is a
 * String and the number is non-blank, e.g. "2" and "55" give "2/55". The contractId argument is
 * sent as applicationId.
 */
internal fun List<FilterItem>.toFilterRequest(
    propertySystemType: PropertySystemType,
    service: Service?,
    contractId: Long,
) = PropertiesFilterRequest(
    municipalityID = (getValue(FilterConstants.Key.MUNICIPALITY) as? Long),
    districtID = (getValue(FilterConstants.Key.DISTRICT) as? Long),
    communityID = (getValue(FilterConstants.Key.COMMUNITY) as? Long),
    isBlocked = (getValue(FilterConstants.Key.IS_BLOCKED) as? FilterConstants.Value)?.let { it == FilterConstants.Value.BLOCKED },
    isMortgaged = (getValue(FilterConstants.Key.IS_MORTGAGED) as? FilterConstants.Value)?.let { it == FilterConstants.Value.MORTGAGED },
    plotAllocationTypeID = (getValue(FilterConstants.Key.ALLOCATION_TYPE) as? Long),
    noOfRoom = (getValue(FilterConstants.Key.BEDROOMS) as? List<Int>)?.takeIf { it.isNotEmpty() },
    ownerShipTypeID = (getValue(FilterConstants.Key.OWNERSHIP_TYPE) as? Long),
    plotNumber = (getValue(FilterConstants.Key.PLOT_NUMBER) as? String),
    propertyType = ((getValue(FilterConstants.Key.PROPERTY_TYPE) as? PropertyType) ?: PropertyType.ALL).key,
    buildingNumber = (getValue(FilterConstants.Key.BUILDING_NUMBER) as? String),
    unitNumber = (getValue(FilterConstants.Key.UNIT_NUMBER) as? String),
    tenantOnly = (getValue(FilterConstants.Key.ONLY_IAM_RENTING) as? Boolean),
    unitUseID = (getValue(FilterConstants.Key.UNIT_USAGE) as? Long),
    propertyUseId = (getValue(FilterConstants.Key.PROPERTY_USE) as? Long),
    propertyRegNo = (getValue(FilterConstants.Key.BUILDING_REGISTRATION_NUMBER) as? String),
    unitRegNo = (getValue(FilterConstants.Key.UNIT_REGISTRATION_NUMBER) as? String),
    unitTypeId = (getValue(FilterConstants.Key.UNIT_TYPE) as? Long),
    rentStatus = (getValue(FilterConstants.Key.RENT_STATUS) as? FilterConstants.Value)?.let { it == FilterConstants.Value.LEASED },
    isOffPlan = (getValue(FilterConstants.Key.IS_OFF_PLAN) as? FilterConstants.Value)?.let { it == FilterConstants.Value.OFF_PLAN },
    // Without an explicit search flag, the flag is derived from the selected service
    searchFlags = (getValue(FilterConstants.Key.SEARCH_FLAG) as? Int)
        ?: when (service?.let { ServiceType.getServiceType(it.id) }) {
            // If the service is null or its type is not listed below, searchFlags stays null.
            ServiceType.MUSATAHA_CONTRACT_REGISTRATION -> 64
            ServiceType.WAIVER_MUSATAHA -> 4
            ServiceType.LONG_LEASE_TO_MUSATAHA -> 10
            // Both mortgage registration kinds, unit and land, share the flag 1.
            ServiceType.MORTGAGE_REGISTRATION_UNIT,
            ServiceType.MORTGAGE_REGISTRATION_LAND -> 1

            ServiceType.RENT_PAYMENT -> 6
            // An Int under SEARCH_FLAG still overrides this value, even for this service.
            ServiceType.MORTGAGE_NATIONAL_HOUSING_LOAN -> 17
            else -> null
        },
    acquisitionTypeId = (getValue(FilterConstants.Key.ACQUISITION_TYPE) as? Long),
    authorization = (getValue(FilterConstants.Key.AUTHORIZATION) as? Long),
    poaCustomerIds = (getValue(FilterConstants.Key.OWNERS) as? List<Long>)?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.toString() },
    mortgageType = (getValue(FilterConstants.Key.MORTGAGE_TYPE) as? Long),
    mortgageTypeId = (getValue(FilterConstants.Key.MORTGAGE_TYPE_ID) as? Long),
    certificateTypeId = (getValue(FilterConstants.Key.CERTIFICATE_TYPE) as? Long),
    certificateNumber = (getValue(FilterConstants.Key.CERTIFICATE_YEAR) as? String)?.takeIf { !(getValue(FilterConstants.Key.CERTIFICATE_NUMBER) as? String).isNullOrBlank() }?.let { year ->
        (getValue(FilterConstants.Key.CERTIFICATE_NUMBER) as? String)?.let { number ->
            "$year/$number"
        }
    },
    premiseNumber = (getValue(FilterConstants.Key.PREMISE_NUMBER) as? String),
    propertySystemType = propertySystemType,
    applicationId = contractId,
)
