/*
 * Lists the user intents on the building unit selection screen: opening one unit, submitting,
 * dismissing, toggling all fetched properties by id, and selecting or unselecting one property.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyType

sealed class BuildingUnitSelectionAction {

    data class OpenUnitDetails(
        val propertyId: Long,
        val propertyType: PropertyType
    ) : BuildingUnitSelectionAction()

    object Submit : BuildingUnitSelectionAction()

    object Dismiss : BuildingUnitSelectionAction()

    /**
     * One action covers both selecting and unselecting all, carrying the ids of the properties
     * fetched so far.
     */
    data class SelectUnSelectAllProperties(
        val fetchedProperties: List<Long>
    ) : BuildingUnitSelectionAction()

    data class SelectProperty(val property: Property) : BuildingUnitSelectionAction()

    data class UnSelectProperty(val property: Property) : BuildingUnitSelectionAction()
}
