package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.IntroPageResponseItem
import ae.mitevel.dari.core.remote.response.UserResponse
import androidx.lifecycle.CoroutineLiveData

interface AppConfigRepo {
    suspend fun loadConfigs()

    /**
     * The token is sent together with the user type it applies to.
     */
    suspend fun sendFCMTokenToBE(fcmToken:String,notificationsUserType:String)


    fun isFirstTimeLoggedIn() : Boolean
    fun isLanguageSelected() : Boolean
    fun isNotificationAnimated() :Boolean
    fun setNotificationAnimated(isAnimated:Boolean)

    fun isFirstTimeAppOpened() : Boolean
    fun setFirstTimeLoggedIn(isFirstTime:Boolean)
    /**
     * Takes no argument, so this flag can only be set, never cleared.
     */
    fun setFirstTimeAppOpened()
    fun getIntroPagesFromLocal() : CoroutineLiveData<List<IntroPageResponseItem>>
    /**
     * This is a suspend function, yet it returns LiveData that is observed later.
     */
    suspend fun getUserFromLocal() :  CoroutineLiveData<UserResponse>
}
