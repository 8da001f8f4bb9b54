/*
 * ViewModel factory that builds SplashViewModel from the four dependencies it is constructed with.
 * SplashModule hands it to ViewModelProvider.
 */
package ae.mitevel.dari.features.splash.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.features.splash.SplashViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory(
    val authRepo: AuthRepo,
    val appConfigRepo: AppConfigRepo,
    val splashAnalytics: SplashAnalytics,
    val loginAnalytics: LoginAnalytic
) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and returns a new SplashViewModel for any request. The cast to T
     * is unchecked, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(
            authRepo,
            appConfigRepo,
            splashAnalytics,
            loginAnalytics,
        ) as T
    }
}
