/*
 * Models the services list screen as loading, loaded, loaded with no services, or failed with a
 * Result.Error.
 */
package ae.mitevel.dari.features.services.list

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class ServiceViewState : BaseViewState {
    data class LoadingFailure(val error: Result.Error) : ServiceViewState()
    object Loading : ServiceViewState()
    object Loaded : ServiceViewState()
    object EmptyServices : ServiceViewState()
}
