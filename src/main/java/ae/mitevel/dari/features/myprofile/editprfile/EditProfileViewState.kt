/*
 * States the edit-profile view model publishes: Loading while a request runs, Loaded or Error when
 * it ends, and StartUpdateCompanyFlow carrying the company licence data.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import ae.mitevel.dari.core.remote.Result

sealed class EditProfileViewState {

    object Loaded : EditProfileViewState()

    object Loading : EditProfileViewState()

    data class Error(val error: Result.Error) :
        EditProfileViewState()

    data class StartUpdateCompanyFlow(val licenseNumber: String, val licenseSourceId: Long) :
        EditProfileViewState()

    object UserProfileUpdated : EditProfileViewState()

}
