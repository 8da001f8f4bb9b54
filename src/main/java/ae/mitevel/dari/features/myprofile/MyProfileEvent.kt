/*
 * Defines the closed set of events the profile screen can raise, some carrying data such as a
 * logout URL, the current user with an optional task count, or company ids.
 */
package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.core.remote.response.TasksCountResponse

sealed class MyProfileEvent {
    data object UserLoggedOut : MyProfileEvent()
    /**
     * The flag defaults to false, so an ordinary reload does not need to pass it.
     */
    data class LoadUserProfile(val isAfterAccountSwitch: Boolean = false) : MyProfileEvent()
    data object ToHomeClearTask : MyProfileEvent()
    data class LogoutUAEPass(val url: String) : MyProfileEvent()
    data object Dismiss : MyProfileEvent()
    data class SwitchUser(val currentUserEntity: User, val tasksCountResponse: TasksCountResponse?) :
        MyProfileEvent()

    data class FetchCompaniesNotificationsCount(val ids: List<Long>) : MyProfileEvent()
}
