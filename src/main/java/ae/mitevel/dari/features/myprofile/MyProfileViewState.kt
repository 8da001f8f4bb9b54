/*
 * Describes the profile screen's transient states: a loading toggle, a wrapped remote error, or a
 * profile switch in progress.
 */
package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.core.remote.Result

sealed class MyProfileViewState {

    data class Loading(val state: Boolean) : MyProfileViewState()

    data class Error(val error: Result.Error): MyProfileViewState()

    object SwitchingProfile : MyProfileViewState()
}
