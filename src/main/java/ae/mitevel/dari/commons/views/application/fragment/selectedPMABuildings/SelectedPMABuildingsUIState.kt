/*
 * Screen state: whether loading is in progress, and the last error, or null when there is none.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

import ae.mitevel.dari.core.remote.Result

data class SelectedPMABuildingsUIState(
    val isLoading: Boolean = false,
    val error: Result.Error? = null
)
