package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.extensions.addIfNotContains

private class SelectPropertyHandler(private val model: BuildingUnitSelectionViewModel) :
    (BuildingUnitSelectionAction.SelectProperty) -> Unit {
    override fun invoke(property: BuildingUnitSelectionAction.SelectProperty) {
        addIfNotContains(property.property.id, model.selectedProperties)
        // Runs after the selection changes so the count reflects the id just added.
        model.updateSelectedCount()
    }
}
