/*
 * Backs the profile screen: it loads the user, tracks login, unread chat and company task counts,
 * and runs logout. Work is driven by events posted to _event, usually through setEvent. The
 * mediator handles LoadUserProfile and FetchCompaniesNotificationsCount itself and returns false
 * for the rest. A successful ordinary profile load posts FetchCompaniesNotificationsCount back
 * through setEvent, so one load can start the second request through the same mediator.
 */
package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TasksCountResponse
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.livechat.LiveChatManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.freshchat.consumer.sdk.Freshchat

import kotlinx.coroutines.launch

class MyProfileViewModel(
    private val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    val keyValueDatabase: KeyValueDatabase,
    private val taskRepo: TaskRepo,
    private val resourcesLoader: ResourcesLoader,
    val profileAnalytics: ProfileAnalytics,
    val liveChatManager: LiveChatManager
) : ViewModel() {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user
    /**
     * The same LiveData as user under a second name, so both update together.
     */
    val userEntity: LiveData<User> = _user

    val isLogin: LiveData<Boolean> = userRepo.isLoginLiveData()

    val unReadChatCount: LiveData<Int> = liveChatManager.unReadCount

    private val _tasksCountResponse = MutableLiveData<TasksCountResponse?>()
    val tasksCountResponse: LiveData<TasksCountResponse?> = _tasksCountResponse

    private val _state = SingleLiveData<MyProfileViewState>()
    val state: SingleLiveData<MyProfileViewState> = _state

    /**
     * Public so the layout's close button can push events directly.
     */
    @JvmField val _event = SingleLiveData<MyProfileEvent>()

    val event: SingleMediatorLiveData<MyProfileEvent> = _event.toSingleMediatorLiveData { event, controller ->
        when (event) {
            is MyProfileEvent.LoadUserProfile -> {
                // After an account switch the profile is fetched again and the app returns home.
                val request = if (event.isAfterAccountSwitch) userRepo.getUserProfileNetworkOnly()
                else userRepo.getUserProfile()
                // Only the account-switch path sets SwitchingProfile, and its Loading results
                // change no state.
                if (event.isAfterAccountSwitch) _state.value = MyProfileViewState.SwitchingProfile
                controller.addSource(request) { result ->
                    val isLoading = result is Result.Loading
                    // The request is dropped at its first non-Loading result, so each
                    // LoadUserProfile is answered once.
                    if (!isLoading) controller.removeSource(request)

                    when (result) {
                        is Result.Success -> {
                            if (event.isAfterAccountSwitch) {
                                controller.value = MyProfileEvent.ToHomeClearTask
                            } else {
                                // Analytics and the UI model use the repository's data only on an
                                // ordinary load. After a switch, the user LiveData is left as it
                                // was and the screen is sent home.
                                profileAnalytics.openProfileScreen(result.data)
                                // The flag is getTextByLocal's isEnLocale: true picks the English texts.
                                val user = result.data.toUIModel(resourcesLoader, keyValueDatabase.isEnglish())
                                _state.value = MyProfileViewState.Loading(false)
                                _user.value = user
                                // Null company ids are skipped, and the fetch is posted only when
                                // at least one id remains. For example, companies with ids 7, null
                                // and 9 fetch counts for 7 and 9.
                                user.companies?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() }?.let {
                                    setEvent(MyProfileEvent.FetchCompaniesNotificationsCount(it))
                                }
                            }
                        }

                        is Result.Loading -> if (!event.isAfterAccountSwitch) {
                            // The flag is true only while no user has been shown yet, so a reload
                            // over existing data passes false.
                            _state.value = MyProfileViewState.Loading(_user.value == null)
                        }

                        is Result.Error -> _state.value = MyProfileViewState.Error(result)
                    }
                }
                true
            }

            is MyProfileEvent.FetchCompaniesNotificationsCount -> {
                // A failed count fetch leaves the previous tasksCountResponse in place.
                viewModelScope.launch {
                    val result = userRepo.fetchCompaniesNotificationsCount(event.ids)
                    if (result is Result.Success) _tasksCountResponse.value = result.data
                }
                true
            }

            else -> false
        }
    }

    /**
     * Goes through _event, so the event reaches the mediator just like one posted from the layout.
     */
    fun setEvent(event: MyProfileEvent) {
        _event.value = event
    }

    /**
     * UAE PASS sessions are closed on the UAE PASS logout page first; its callback then clears the
     * local data. Every other login method clears it right away.
     */
    fun logOutUser() {
        viewModelScope.launch {
            // The login method is read inside the coroutine, and only UAE_PASS takes the logout
            // page route.
            if (loginRepo.getLoginMethod() == LoginMethod.UAE_PASS) {
                setEvent(MyProfileEvent.LogoutUAEPass(UAE_PASS_LOGOUT_URL))
            } else {
                removeLocalStorage()
            }
        }
    }

    fun removeLocalStorage() {
        viewModelScope.launch {
            // Loading(true) covers the logout and the chat user reset. UserLoggedOut is sent only
            // after both, with loading turned off first.
            _state.value = MyProfileViewState.Loading(true)
            loginRepo.logOut(false)
            Freshchat.resetUser(liveChatManager.app)
            _state.value = MyProfileViewState.Loading(false)
            setEvent(MyProfileEvent.UserLoggedOut)
        }
    }

    /**
     * The logout page address, whose redirect returns to the app's callback.
     */
    companion object {
        private const val UAE_PASS_LOGOUT_URL =
            "https://id.uaepass.ae/idshub/logout?redirect_uri=https://www.app.example/mobile/UAEPassCallBack"
    }
}
