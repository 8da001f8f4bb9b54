/*
 * Adds a selected property's id to the model's selection, then refreshes the selected count.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.extensions.addIfNotContains

internal class SelectPropertyHandler(private val model: BuildingUnitSelectionViewModel) :
    (BuildingUnitSelectionAction.SelectProperty) -> Unit {
    override fun invoke(property: BuildingUnitSelectionAction.SelectProperty) {
        model.selectedProperties.addIfNotContains(property.property.id)
        // Runs after the id list changes so the count includes the new id.
        model.updateSelectedCount()
    }
}
