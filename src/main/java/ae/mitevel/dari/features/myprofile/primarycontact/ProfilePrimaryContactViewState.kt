/*
 * Three screen states: a failed call carrying its Result.Error, a call in progress, and success.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

import ae.mitevel.dari.core.remote.Result

sealed class ProfilePrimaryContactViewState {
    data class Error(val error: Result.Error) : ProfilePrimaryContactViewState()
    object Loading : ProfilePrimaryContactViewState()
    object Success : ProfilePrimaryContactViewState()
}
