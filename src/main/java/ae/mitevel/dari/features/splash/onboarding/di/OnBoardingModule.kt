/*
 * Supplies OnBoardingViewModel to the onboarding screen through Dagger. It builds the view model
 * with the AppConfigRepo that Dagger passes in and keeps it in the fragment's ViewModel store.
 */
package ae.mitevel.dari.features.splash.onboarding.di

import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.features.splash.onboarding.FragmentOnBoarding
import ae.mitevel.dari.features.splash.onboarding.OnBoardingViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class OnBoardingModule(private val fragment: FragmentOnBoarding) {

    @Provides
    fun provideOnBoardingViewModel(repo: AppConfigRepo): OnBoardingViewModel {
        // The fragment is the store owner, so the factory runs only when no OnBoardingViewModel is
        // stored yet; later requests return the stored instance.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OnBoardingViewModel(repo) as T
        })[OnBoardingViewModel::class.java]
    }
}
