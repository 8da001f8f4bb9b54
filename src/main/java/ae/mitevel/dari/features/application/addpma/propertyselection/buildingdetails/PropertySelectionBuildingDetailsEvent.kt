/*
 * Defines a closed set of events for the building-details property selection, each case carrying
 * only the data it needs: ids, filter items, property entities or a validation result. Because the
 * class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

sealed class PropertySelectionBuildingDetailsEvent {
    object Dismiss : PropertySelectionBuildingDetailsEvent()
    data class SelectProperties(val ids: List<Long>) : PropertySelectionBuildingDetailsEvent()
    data class OpenFilters(val filters: List<FilterItem>) : PropertySelectionBuildingDetailsEvent()

    data class SelectAllProperties(val properties: List<PropertyEntity>) :
        PropertySelectionBuildingDetailsEvent()

    data class ValidateProperties(val properties: List<PropertyEntity>) :
        PropertySelectionBuildingDetailsEvent()

    /**
     * Carries no payload, unlike SelectAllProperties, which names the entities.
     */
    object UnSelectAllProperties : PropertySelectionBuildingDetailsEvent()

  data class ShowValidationErrors(val errors: PropertiesValidation):PropertySelectionBuildingDetailsEvent()

}
