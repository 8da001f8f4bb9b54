/*
 * Turns an open-details action into an OpenUnitDetails effect, adding the model's property system
 * type to the action's property id and type.
 */
package ae.mitevel.dari.features.properties.building.selection

internal class OpenUnitDetailsHandler(private val model: BuildingUnitSelectionViewModel) :
    (BuildingUnitSelectionAction.OpenUnitDetails) -> Unit {
    override fun invoke(details: BuildingUnitSelectionAction.OpenUnitDetails) {
        model.pushEffect(
            BuildingUnitSelectionEffect.OpenUnitDetails(details.propertyId,details.propertyType,
                model.propertySystemType
            )
        )
    }
}
