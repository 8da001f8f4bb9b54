/*
 * Models the three states of the applications screen: loading, success, or failure carrying the
 * error result.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.remote.Result

sealed class ApplicationsViewState {
    data object Loading : ApplicationsViewState()
    data object Success : ApplicationsViewState()
    data class Failure(val error: Result.Error) : ApplicationsViewState()
}
