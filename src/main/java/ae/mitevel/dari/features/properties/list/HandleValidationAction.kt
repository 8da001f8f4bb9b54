/*
 * Turns a validation result into the list's outcome: on Continue, the part of the selection that
 * passed validation is handed back under "selected_properties" and the screen dismisses.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

/**
 * On [PropertiesValidationAction.Continue], hands back the selected properties
 * that passed validation, then dismisses.
 */
internal fun PropertiesListViewModel.handleValidationAction(action: PropertiesValidationAction) {
    when (action) {
        is PropertiesValidationAction.Continue -> {
            // This keeps the selection order: for example, selected ids 1, 2 and 3 with valid ids
            // 1 and 3 give 1 then 3.
            val checkedPropertiesEntities =
                selectedProperties.filter { action.validPropertiesIds.contains(it.id) }

            // If there is no previous saved state handle, nothing is stored, but the dismiss below
            // still runs.
            prevSavedStateHandle?.set(
                "selected_properties",
                SelectedProperties(
                    checkedPropertiesEntities as ArrayList<PropertyEntity>,
                    selectedPropertySystemType
                )
            )
            _event.value = PropertiesListEvent.Dismiss
        }
        else -> {}
    }
}
