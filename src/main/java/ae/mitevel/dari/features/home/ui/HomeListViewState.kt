/*
 * States of the home list screen: loading, loaded, or an error that carries the failed Result.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class HomeListViewState : BaseViewState {
    object Loading : HomeListViewState()
    object Loaded : HomeListViewState()
    data class Error(val error: Result.Error) : HomeListViewState()
}
