/*
 * Supplies LandingViewModel for the landing injection. It pulls the repo, the key-value store and
 * splash analytics from their providers, wraps them with the module in a LandingViewModelFactory,
 * and asks the fragment's ViewModelProvider for the instance.
 */
package ae.mitevel.dari.features.login.landing.di

import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.landing.LandingViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class LandingModule_ProvideViewModelFactory(
  val module: LandingModule,
  val loginRepoProvider: Provider<LoginRepo>,
  val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
  val splashAnalyticsProvider: Provider<SplashAnalytics>
) : Factory<LandingViewModel> {
  override fun get(): LandingViewModel {
    val loginRepo = loginRepoProvider.get()
    val keyValueDatabase = keyValueDatabaseProvider.get()
    val splashAnalytics = splashAnalyticsProvider.get()
    // ViewModelProvider returns the instance the fragment already holds if there is one. The
    // factory, and the three values fetched above, are used only when the fragment's store has no
    // LandingViewModel yet.
    val factory = LandingViewModelFactory(loginRepo, keyValueDatabase, module, splashAnalytics)
    // The view model is scoped to the landing fragment
    val viewModel = ViewModelProvider(module.fragment, factory).get(LandingViewModel::class.java)
    return Preconditions.checkNotNullFromProvides(viewModel)
  }

}
