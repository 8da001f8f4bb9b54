/*
 * Builds the splash screen's dependency graph and injects its view model into the fragment.
 * Callers set a SplashModule, a CoreComponent and an AnalyticComponent on the Builder, then call
 * build(). build() wraps each dependency in a small provider that reads from the parent component,
 * and feeds those providers to the module's view-model factory. The factory is wrapped in
 * DoubleCheck, so the view model is created on the first inject() and that same instance goes to
 * every later inject() on this component.
 */
package ae.mitevel.dari.features.splash.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic;
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.AppConfigRepo;
import ae.mitevel.dari.core.repos.AuthRepo;
import ae.mitevel.dari.features.splash.FragmentSplash;
import ae.mitevel.dari.features.splash.SplashViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSplashComponent {
  // Not instantiable; a graph is only obtained through builder().
  private DaggerSplashComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public SplashModule splashModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      // checkNotNull throws NullPointerException at once on a null argument, so a missing
      // dependency fails here rather than later inside build(); the same holds for the other two
      // setters.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder analyticComponent(AnalyticComponent analyticComponent) {
      this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
      return this;
    }

    /**
     * All three dependencies must be set before build(), in any order; a repeated setter call
     * replaces the earlier value. A missing one makes checkBuilderRequirement throw
     * IllegalStateException naming that class.
     */
    public final SplashComponent build() {
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      SplashComponentImpl splashComponentImpl = new SplashComponentImpl();
      // These providers keep only the parent component; the repositories and analytics are fetched
      // from it each time get() is called, not here.
      SplashComponentImpl.AuthRepoProvider authRepoProvider = new SplashComponentImpl.AuthRepoProvider(coreComponent);
      SplashComponentImpl.AppConfigRepoProvider appConfigRepoProvider = new SplashComponentImpl.AppConfigRepoProvider(coreComponent);
      SplashComponentImpl.SplashAnalyticProvider splashAnalyticProvider = new SplashComponentImpl.SplashAnalyticProvider(analyticComponent);
      SplashComponentImpl.LoginAnalyticProvider loginAnalyticProvider = new SplashComponentImpl.LoginAnalyticProvider(analyticComponent);
      // DoubleCheck memoizes the factory: the first get() runs the module's provider method with
      // the four dependencies, and every later get() returns that cached instance under a lock.
      splashComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SplashModule_ProvideViewModelFactory(splashModule,
          authRepoProvider, appConfigRepoProvider, splashAnalyticProvider, loginAnalyticProvider));
      return splashComponentImpl;
    }
  }

  public static final class SplashComponentImpl implements SplashComponent {
    public Provider appConfigRepoProvider;

    public Provider authRepoProvider;

    public Provider loginAnalyticProvider;

    public Provider provideViewModelProvider;

    public Provider splashAnalyticProvider;

    @Override
    public final void inject(FragmentSplash fragmentSplash) {
      // The cast is needed because the field is a raw Provider. Since the provider is memoized, if
      // this component injects two FragmentSplash instances, both receive the same
      // SplashViewModel.
      fragmentSplash.viewModel = (SplashViewModel) provideViewModelProvider.get();
    }

    /**
     * Adapts CoreComponent.authRepo() to a Provider; checkNotNullFromComponent throws
     * NullPointerException if the parent returns null, so a null repository never reaches the
     * view-model factory.
     */
    public static final class AuthRepoProvider implements Provider<AuthRepo> {
      public final CoreComponent coreComponent;

      public AuthRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final AuthRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.authRepo());
      }
    }

    /**
     * Same delegation as AuthRepoProvider, for the app configuration repository.
     */
    public static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
      public final CoreComponent coreComponent;

      public AppConfigRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appConfigRepo());
      }
    }

    /**
     * Same delegation, reading splash analytics from the analytics component with the same null
     * check.
     */
    public static final class SplashAnalyticProvider implements Provider<SplashAnalytics> {
      public final AnalyticComponent analyticComponent;

      public SplashAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final SplashAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.splashAnalytic());
      }
    }

    /**
     * Same delegation, for login analytics, which the splash view model factory also takes.
     */
    public static final class LoginAnalyticProvider implements Provider<LoginAnalytic> {
      public final AnalyticComponent analyticComponent;

      public LoginAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final LoginAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.loginAnalytic());
      }
    }
  }
}
