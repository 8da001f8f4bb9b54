/*
 * Dagger factory for the splash view model. It keeps the module and one provider per dependency.
 * Each get() call asks every provider for its value, passes the values to
 * SplashModule.provideViewModel, and rejects a null result. Whether the same view model instance
 * comes back is decided by the module's ViewModelProvider lookup, not by this factory.
 */
package ae.mitevel.dari.features.splash.di;

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic;
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics;
import ae.mitevel.dari.core.repos.AppConfigRepo;
import ae.mitevel.dari.core.repos.AuthRepo;
import ae.mitevel.dari.features.splash.SplashViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashModule_ProvideViewModelFactory implements Factory<SplashViewModel> {
    public final SplashModule module;

    public final Provider<AuthRepo> authRepoProvider;

    public final Provider<AppConfigRepo> appConfigRepoProvider;

    public final Provider<SplashAnalytics> splashAnalyticsProvider;

    public final Provider<LoginAnalytic> loginAnalyticsProvider;

    public SplashModule_ProvideViewModelFactory(SplashModule module,
            Provider<AuthRepo> authRepoProvider, Provider<AppConfigRepo> appConfigRepoProvider,
            Provider<SplashAnalytics> splashAnalyticsProvider,
            Provider<LoginAnalytic> loginAnalyticsProvider) {
        this.module = module;
        this.authRepoProvider = authRepoProvider;
        this.appConfigRepoProvider = appConfigRepoProvider;
        this.splashAnalyticsProvider = splashAnalyticsProvider;
        this.loginAnalyticsProvider = loginAnalyticsProvider;
    }

    @Override
    public SplashViewModel get() {
        // Providers are read in constructor order: auth, app config, splash analytics, then login
        // analytics. checkNotNullFromProvides throws rather than let a null from the module reach
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(authRepoProvider.get(), appConfigRepoProvider.get(), splashAnalyticsProvider.get(), loginAnalyticsProvider.get()));
    }
}
