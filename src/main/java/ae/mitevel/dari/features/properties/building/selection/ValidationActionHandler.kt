/*
 * Passes a validation action back through the previous saved-state handle under the "action" key,
 * then dismisses the screen; nothing is stored when that handle is null.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction

private class ValidationActionHandler(private val model: BuildingUnitSelectionViewModel) :
    (PropertiesValidationAction) -> Unit {
    override fun invoke(action: PropertiesValidationAction) {
        model.prevSavedStateHandle?.set("action", action)
        model.pushEffect(BuildingUnitSelectionEffect.Dismiss)
    }
}
