/*
 * One-off outcomes sent to the screen: close it, or open the units screen with the given
 * properties.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

sealed class SelectedPMABuildingsEffect {
    object Dismiss : SelectedPMABuildingsEffect()
    data class OpenSelectedUnitsScreen(val units: List<PropertyEntity>) : SelectedPMABuildingsEffect()
}
