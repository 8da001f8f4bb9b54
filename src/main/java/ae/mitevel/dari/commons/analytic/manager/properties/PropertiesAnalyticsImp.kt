/*
 * Reports property analytics for the properties list, a property's details and its filter screens.
 * The property system type picks the event name, grouping the ownership, lease and mortgaged
 * systems. Filter events are built by reading each known filter key out of the applied filter
 * items and adding only the values that are set. All events and screens are sent through
 * AnalyticsParent's pushEvent and pushScreen, which receive the injected dependencies.
 */
package ae.mitevel.dari.commons.analytic.manager.properties

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class PropertiesAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    PropertiesAnalytics {

    /**
     * Builds one filter event from the applied filters. A key is left out of the map when it is
     * missing or when its value has a different type than the cast expects.
     */
    override fun filterProperties(data: List<*>, propertySystemType: PropertySystemType) {
        // Entries that are not FilterItem are dropped before the key lookups.
        val data = data.filterIsInstance<FilterItem>()
        // There is no else branch, so every PropertySystemType must be listed; a new type has to
        // be mapped here or the code won't compile.
        val eventName = when (propertySystemType) {
            PropertySystemType.ELMS, PropertySystemType.OFP, PropertySystemType.COOPERATIVE -> "properties_ownership_filter"
            PropertySystemType.TAWTHEEQ, PropertySystemType.PMA_PROPERTIES -> "properties_lease_filters"
            PropertySystemType.MORTGAGED -> "properties_mortgaged_filters"
        }

        // Safe casts turn a value of a different type into null. For example, an Int 5 stored for
        // MUNICIPALITY yields null, and municipalityID is not sent.
        val munId = getValue(FilterConstants.Key.MUNICIPALITY, data) as? Long
        val districtId = getValue(FilterConstants.Key.DISTRICT, data) as? Long
        val communityId = getValue(FilterConstants.Key.COMMUNITY, data) as? Long
        // Yields true only when the value equals BLOCKED, false for any other set value, and null
        // when the key is absent.
        val blocked = getValue(FilterConstants.Key.IS_BLOCKED, data)?.let { it == FilterConstants.Value.BLOCKED }
        val isMortgaged = getValue(FilterConstants.Key.IS_MORTGAGED, data)?.let { it == FilterConstants.Value.MORTGAGED }
        val plotAllocationType = getValue(FilterConstants.Key.ALLOCATION_TYPE, data) as? Long
        // An empty bedroom list becomes null, so noOfRoom is omitted rather than sent empty.
        val noOfRoom = (getValue(FilterConstants.Key.BEDROOMS, data) as? List<*>)?.ifEmpty { null }
        val ownershipType = getValue(FilterConstants.Key.OWNERSHIP_TYPE, data) as? Long
        val plotNumber = getValue(FilterConstants.Key.PLOT_NUMBER, data) as? String
        // Falls back to ALL, so propertyType is always checked and is sent whenever its key is
        // non-null.
        var propertyType = getValue(FilterConstants.Key.PROPERTY_TYPE, data) as? PropertyType
        if (propertyType == null) propertyType = PropertyType.ALL

        val unitUsage = getValue(FilterConstants.Key.UNIT_USAGE, data) as? Long
        val buildingRegNo = getValue(FilterConstants.Key.BUILDING_REGISTRATION_NUMBER, data) as? String
        val unitRegNo = getValue(FilterConstants.Key.UNIT_REGISTRATION_NUMBER, data) as? String
        val buildingNumber = getValue(FilterConstants.Key.BUILDING_NUMBER, data) as? String
        val unitNumber = getValue(FilterConstants.Key.UNIT_NUMBER, data) as? String
        val propertyUse = getValue(FilterConstants.Key.PROPERTY_USE, data) as? Long
        val unitType = getValue(FilterConstants.Key.UNIT_TYPE, data) as? Long
        // Only a FilterConstants.Value counts here; it maps to true for LEASED and false for any
        // other value.
        val rentStatus = (getValue(FilterConstants.Key.RENT_STATUS, data) as? FilterConstants.Value)?.let { it == FilterConstants.Value.LEASED }
        val onlyIamRemnting = getValue(FilterConstants.Key.ONLY_IAM_RENTING, data) as? Boolean
        val acquisitionType = getValue(FilterConstants.Key.ACQUISITION_TYPE, data) as? Long
        val authorization = getValue(FilterConstants.Key.AUTHORIZATION, data) as? Long
        // Owner ids sent as a comma separated list
        var owners = (getValue(FilterConstants.Key.OWNERS, data) as? List<*>)?.ifEmpty { null }?.joinToString(",") { (it as Number).toLong().toString() }
        // Uses the same equality test as blocked: true for OFF_PLAN, false for other values, and
        // null when unset.
        val isOffPlan = getValue(FilterConstants.Key.IS_OFF_PLAN, data)?.let { it == FilterConstants.Value.OFF_PLAN }

        // Each value is added only when non-null, so the event carries just the filters actually
        // set. The map keys are the analytics names, not the filter keys.
        val properties = hashMapOf<String, Any>().apply {
            districtId?.let { put("districtID", it) }
            communityId?.let { put("communityID", it) }
            plotNumber?.let { put("plotNumber", it) }
            blocked?.let { put("isBlocked", it) }
            noOfRoom?.let { put("noOfRoom", it) }
            isMortgaged?.let { put("isMortgaged", it) }
            munId?.let { put("municipalityID", it) }
            plotAllocationType?.let { put("plotAllocationTypeID", it) }
            ownershipType?.let { put("ownerShipTypeID", it) }
            buildingRegNo?.let { put("propertyRegNo", it) }
            unitRegNo?.let { put("unitRegNo", it) }
            buildingNumber?.let { put("buildingNumber", it) }
            unitNumber?.let { put("unitNumber", it) }
            rentStatus?.let { put("rentStatus", it) }
            onlyIamRemnting?.let { put("tenantOnly", it) }
            // propertyType is never null here, but its key can be, in which case no propertyType
            // entry is sent.
            propertyType.key?.let { put("propertyType", it) }
            unitUsage?.let { put("unitUseID", it) }
            propertyUse?.let { put("propertyUseId", it) }
            unitType?.let { put("unitTypeId", it) }
            acquisitionType?.let { put("acquisitionTypeId", it) }
            authorization?.let { put("authorization", it) }
            owners?.let { put("poaCustomerIds", it) }
            isOffPlan?.let { put("isOffPlan", it) }
        }
        pushEvent(eventName, properties)
    }

    /**
     * Only the ELMS and TAWTHEEQ types are reported, each as an event followed by a screen view
     * with no parameters; every other type logs nothing.
     */
    override fun openPropertiesList(type: PropertySystemType) {
        when (type) {
            PropertySystemType.ELMS -> {
                pushEvent("properties_ownership", null)
                pushScreen("screen_properties_ownership_view", null)
            }

            PropertySystemType.TAWTHEEQ -> {
                pushEvent("properties_lease", null)
                pushScreen("screen_properties_lease_view", null)

            }

            else -> Unit
        }
    }

    /**
     * Sends the details screen, adding contract fields when a contract exists. hasContract and
     * property_id are always included, and optional values are added only when non-null.
     */
    override fun openPropertyDetails(propertyDetails: PropertyDetailsResponse) {
        val params = hashMapOf<String, Any>().apply {
            val contract = propertyDetails.contractDetails
            put("hasContract", contract != null)

            if (contract != null) {
                contract.contractStartDate?.let { put("contractStartDate", it) }
                contract.contractEndDate?.let { put("contractEndDate", it) }
                contract.contractNo?.let { put("contractNumber", it) }
                // Unlike the other contract fields, status is added without a null check.
                put("status", contract.contractStatus)
                contract.contractAmount?.let { put("annualRentAmount", it) }
            }
            put("property_id", propertyDetails.propertyID)
            propertyDetails.plotNumber?.let { put("plotNumber", it) }

        }
        pushScreen("screen_property_details_view", params)
    }

    /**
     * Uses the same grouping of system types as filterProperties, with _all_filters event names
     * and no parameters; a new type must be mapped here too.
     */
    override fun openFilterFullScreen(type: PropertySystemType) {
        val fbEvent = when (type) {
            PropertySystemType.ELMS, PropertySystemType.OFP, PropertySystemType.COOPERATIVE -> "properties_ownership_all_filters"
            PropertySystemType.TAWTHEEQ, PropertySystemType.PMA_PROPERTIES -> "properties_lease_all_filters"
            PropertySystemType.MORTGAGED -> "properties_mortgaged_all_filters"
        }
        pushEvent(fbEvent, null)
    }
}
