/*
 * Holds the unit-selection screen's counts, in-progress flags and latest validation error.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.core.remote.Result

/**
 * Defaults give the initial state: zero counts, nothing running, no error.
 */
data class BuildingUnitSelectionViewState(
    val totalUnitCount: Int = 0,
    val selectedUnitCount: Int = 0,
    val isValidating: Boolean = false,
    val isFetchingAllUnits: Boolean = false,
    val validationError: Result.Error? = null,
)
