/*
 * Decides where the app goes after the splash screen. It loads app configuration on a background
 * coroutine and pads the wait to a minimum splash time. It then posts one SplashEvent, chosen from
 * the stored language choice, the first-launch flag and the auth state. FragmentSplash observes
 * event and navigates.
 */
package ae.mitevel.dari.features.splash

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.AuthRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class SplashViewModel
constructor(
            private val authRepo: AuthRepo,
            private val appConfigRepo: AppConfigRepo,
            val splashAnalytics: SplashAnalytics,
            private val loginAnalytic: LoginAnalytic
    )
    :
    ViewModel() {
    private val _event: SingleLiveData<SplashEvent> = SingleLiveData()
    val event: SingleLiveData<SplashEvent> = _event

     fun splashWait() {
         // postValue is used below because this coroutine runs on Dispatchers.Default, off the
         // main thread.
         viewModelScope.launch(Dispatchers.Default) {
             // For example, if loading takes 1200 ms the delay is 1800 ms; if loading takes 3500
             // ms, max clamps the delay to 0.
             val loadDataStartTime = System.currentTimeMillis()
             appConfigRepo.loadConfigs()
             // keep the splash visible for at least SPLASH_TIME_IN_MS in total
             delay(max((SPLASH_TIME_IN_MS - (System.currentTimeMillis() - loadDataStartTime)), 0L))
             appConfigRepo.setNotificationAnimated(false)
             // Order matters here: a missing language choice wins over first launch, and the saved
             // token is checked only after both of those checks pass.
             when{
                 !appConfigRepo.isLanguageSelected()-> _event.postValue(SplashEvent.OpenChooseLang)
                 appConfigRepo.isFirstTimeAppOpened()-> _event.postValue(SplashEvent.OpenIntroFLow)
                 else->{
                     val token = authRepo.getSavedAuthTokenNotTemp()
                     val user = appConfigRepo.getUserFromLocal()
                     // The analytics profile is updated only when a local user exists.
                     user?.let {loginAnalytic.updateUserProfile(it)}
                     // A missing non-temporary token sends the user to login; otherwise the user
                     // goes home.
                     _event.postValue(if (token==null)SplashEvent.OpenLoginFLow else SplashEvent.OpenHome)
                 }
             }
        }
    }

    companion object {
        private const val SPLASH_TIME_IN_MS = 3000L
    }
}
