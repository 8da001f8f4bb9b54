/*
 * Defines the contract for start-up state: the locally cached user, the intro pages, config
 * loading, flags for first launch, first login and notification animation, and sending the push
 * token to the backend.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.IntroPage
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData

interface AppConfigRepo {
    suspend fun getUserFromLocal(): User?
    fun getIntroPagesFromLocal(): LiveData<List<IntroPage>>
    suspend fun loadConfigs()
    fun isFirstTimeAppOpened(): Boolean
    fun setFirstTimeAppOpened()
    fun isFirstTimeLoggedIn(): Boolean
    fun setFirstTimeLoggedIn(firstTimeLoggedIn: Boolean)
    fun isLanguageSelected(): Boolean
    fun isNotificationAnimated(): Boolean
    fun setNotificationAnimated(notificationAnimated: Boolean)
    /**
     * Both the token and the device id are sent, and the outcome is wrapped in Result.
     */
    suspend fun sendFCMTokenToBE(fcmToken: String, deviceID: String): Result<Any>
}
