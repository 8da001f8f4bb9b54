/*
 * Models the view states of a profile switch; only the failure state carries data, a Result.Error.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog

import ae.mitevel.dari.core.remote.Result

sealed class SwitchProfileViewState {
    object Success : SwitchProfileViewState()
    object Loading : SwitchProfileViewState()
    data class Error(val error: Result.Error) : SwitchProfileViewState()
}
