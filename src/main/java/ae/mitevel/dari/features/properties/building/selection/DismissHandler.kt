/*
 * Closes the unit selection screen by pushing a Dismiss effect to the model.
 */
package ae.mitevel.dari.features.properties.building.selection

internal class DismissHandler(private val model: BuildingUnitSelectionViewModel) :
    (BuildingUnitSelectionAction.Dismiss) -> Unit {
    override fun invoke(action: BuildingUnitSelectionAction.Dismiss) {
        model.pushEffect(BuildingUnitSelectionEffect.Dismiss)
        // Nothing is written when there is no previous saved-state handle; otherwise the dismissal
        // is recorded under the "dismiss" key.
        model.prevSavedStateHandle?.set("dismiss", true)
    }
}
