/*
 * Declares a closed set of event values for the properties list feature, each subclass carrying
 * only the data its case needs. Because the hierarchy is sealed, a `when` over it can be checked
 * as exhaustive without an else branch, so adding a subclass makes every such `when` handle it.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType

/**
 * Data-class subclasses compare by their fields, so two events built from equal values are equal.
 */
sealed class PropertiesListEvent {

    data class OpenPropertyDetails(
        val propertyId: Long,
        val propertySystemType: PropertySystemType,
        val propertyType: PropertyType,
    ) : PropertiesListEvent()

    data class ShowPostValidationErrors(
        val validations: PropertiesValidation
    ) : PropertiesListEvent()

    data class OpenBuildingDetails(
        val propertyId: Long,
        val propertySystemType: PropertySystemType,
        val buildingRegistrationNumber: String,
        val filters: List<FilterItem>
    ) : PropertiesListEvent()

    /**
     * Only property and applicationId may be null; every other field is required.
     */
    data class OpenBuildingUnitSelectionDetails(
        val property: Property?,
        val propertyId: Long,
        val propertySystemType: PropertySystemType,
        val buildingRegistrationNumber: String,
        val selectedPropertiesIds: List<Long>,
        val filters: List<FilterItem>,
        val serviceType: ServiceType,
        val applicationId: Long?,
        val openMode: PropertyListOpenMode
    ) : PropertiesListEvent()

    data class OpenFilters(
        val filters: List<FilterItem>
    ) : PropertiesListEvent()

    /**
     * Singleton with no payload; every use is the same instance.
     */
    object OpenContactUs : PropertiesListEvent()

    data class OpenShoryReferralLink(val isEnglish: Boolean) : PropertiesListEvent()

    /**
     * Like OpenContactUs, this carries no data.
     */
    object Dismiss : PropertiesListEvent()

}
