/*
 * Dagger factory that, on each get, takes an AppConfigRepo from its provider and hands it to
 * OnBoardingModule.provideOnBoardingViewModel.
 */
package ae.mitevel.dari.features.splash.onboarding.di

import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.features.splash.onboarding.OnBoardingViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OnBoardingModule_ProvideOnBoardingViewModelFactory(
  private val module: OnBoardingModule,
  private val repoProvider: Provider<AppConfigRepo>
) : Factory<OnBoardingViewModel> {
  override fun get(): OnBoardingViewModel {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(module.provideOnBoardingViewModel(repoProvider.get()))
  }
}
