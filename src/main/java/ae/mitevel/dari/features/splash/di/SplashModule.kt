/*
 * Dagger module that holds the splash fragment so the view model it provides comes from that
 * fragment's ViewModelProvider. The repositories and analytics it needs come from the component's
 * dependencies and go into SplashViewModelFactory, which ViewModelProvider calls only when it has
 * no stored instance yet.
 */
package ae.mitevel.dari.features.splash.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.features.splash.FragmentSplash
import ae.mitevel.dari.features.splash.SplashViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SplashModule(val fragment: FragmentSplash) {

    // The view model is scoped to the fragment, so repeated injections reuse the same instance
    @Provides
    fun provideViewModel(
        authRepo: AuthRepo,
        appConfigRepo: AppConfigRepo,
        splashAnalytics: SplashAnalytics,
        loginAnalytics: LoginAnalytic
    ): SplashViewModel =
        ViewModelProvider(
            fragment,
            SplashViewModelFactory(authRepo, appConfigRepo, splashAnalytics, loginAnalytics)
        ).get(SplashViewModel::class.java)
}
