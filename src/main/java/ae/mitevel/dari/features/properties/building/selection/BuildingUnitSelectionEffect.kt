/*
 * Lists the one-off effects the unit selection screen reacts to: opening a unit, changing which
 * properties are selected, dismissing, and showing validation errors.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType

sealed class BuildingUnitSelectionEffect {

    data class OpenUnitDetails(
        val propertyId: Long,
        val propertyType: PropertyType,
        val propertySystemType: PropertySystemType,
        var alreadyHandled : Boolean = false
    ) : BuildingUnitSelectionEffect()

    /**
     * Selection here is passed as ids, while SelectAllProperties carries full Property objects.
     */
    data class SelectProperties(val propertiesIds: List<Long>) : BuildingUnitSelectionEffect()

    object UnSelectAllProperties : BuildingUnitSelectionEffect()

    data class SelectAllProperties(val properties: List<Property>) : BuildingUnitSelectionEffect()

    object Dismiss : BuildingUnitSelectionEffect()

    /**
     * Has its own alreadyHandled flag, so each instance's errors can be shown once.
     */
    data class ShowValidationErrors(
        val validations: PropertiesValidation,
        var alreadyHandled: Boolean = false
    ) : BuildingUnitSelectionEffect()
}
