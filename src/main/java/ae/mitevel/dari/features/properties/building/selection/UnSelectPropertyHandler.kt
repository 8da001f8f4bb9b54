/*
 * Removes an unselected property's id from the model's selection and refreshes the selected count
 * to match.
 */
package ae.mitevel.dari.features.properties.building.selection

private class UnSelectPropertyHandler(private val model: BuildingUnitSelectionViewModel) :
    (BuildingUnitSelectionAction.UnSelectProperty) -> Unit {
    override fun invoke(property: BuildingUnitSelectionAction.UnSelectProperty) {
        model.selectedProperties.remove(property.property.id)
        model.updateSelectedCount()
    }
}
