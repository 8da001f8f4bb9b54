/*
 * Builds a LandingViewModel from the injected dependencies plus a ResourcesLoader made from the
 * landing fragment's context at creation time.
 */
package ae.mitevel.dari.features.login.landing.di

import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.landing.LandingViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LandingViewModelFactory(
    private val loginRepo: LoginRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val module: LandingModule,
    private val splashAnalytics: SplashAnalytics
) : ViewModelProvider.Factory {
    /**
     * Returns a LandingViewModel for any requested class through an unchecked cast, so it only
     * fits requests for LandingViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireContext throws IllegalStateException if the fragment is detached at this moment.
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        @Suppress("UNCHECKED_CAST")
        return LandingViewModel(
            loginRepo,
            keyValueDatabase,
            resourcesLoader,
            splashAnalytics
        ) as T
    }
}
