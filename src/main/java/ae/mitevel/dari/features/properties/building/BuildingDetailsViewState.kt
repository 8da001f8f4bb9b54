/*
 * Defines the failure state, which wraps a repository error result.
 */
package ae.mitevel.dari.features.properties.building

import ae.mitevel.dari.core.remote.Result

internal sealed class BuildingDetailsViewState {
    data class Failed(val error: Result.Error) : BuildingDetailsViewState()
}
