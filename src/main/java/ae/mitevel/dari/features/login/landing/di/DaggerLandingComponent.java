/*
 * Builds the object graph that gives FragmentLanding its LandingViewModel. The Builder needs three
 * inputs: a CoreComponent, an AnalyticComponent and a LandingModule. build wraps the
 * CoreComponent's login repo and key-value database, plus the AnalyticComponent's splash
 * analytics, in providers. It hands them to the module's view model factory and memoizes that
 * factory, so the view model is created on the first inject and reused afterwards. The
 * dependencies are fetched from the two parent components only when that view model is first
 * built.
 */
package ae.mitevel.dari.features.login.landing.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.features.login.landing.FragmentLanding;
import ae.mitevel.dari.features.login.landing.LandingViewModel;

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
public final class DaggerLandingComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public LandingModule landingModule;

    /**
     * All three setters throw NullPointerException on null and may be called in any order.
     */
    public Builder analyticComponent(AnalyticComponent analyticComponent) {
      this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder landingModule(LandingModule landingModule) {
      this.landingModule = Preconditions.checkNotNull(landingModule);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing input, checked in this order: module,
     * then core component, then analytic component.
     */
    public final LandingComponent build() {
      Preconditions.checkBuilderRequirement(this.landingModule, LandingModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
      LandingModule landingModule = this.landingModule;
      CoreComponent coreComponent = this.coreComponent;
      AnalyticComponent analyticComponent = this.analyticComponent;
      LandingComponentImpl impl = new LandingComponentImpl();
      // Each provider keeps only its parent component, so no repo, database or analytics object is
      // looked up until the factory runs.
      LandingComponentImpl.LoginRepoProvider loginRepoProvider = new LandingComponentImpl.LoginRepoProvider(coreComponent);
      LandingComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new LandingComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // Splash analytics come from the AnalyticComponent rather than the CoreComponent, which is
      // why build requires that component as well.
      LandingComponentImpl.SplashAnalyticProvider splashAnalyticProvider = new LandingComponentImpl.SplashAnalyticProvider(analyticComponent);
      // The providers are passed by position in this order: login repo, key-value database, splash
      // analytics. This order must stay in step with the factory's constructor.
      impl.provideViewModelProvider = DoubleCheck.provider(new LandingModule_ProvideViewModelFactory(landingModule,
          loginRepoProvider, keyValueDataBaseProvider, splashAnalyticProvider));
      return impl;
    }
  }

  public static final class LandingComponentImpl implements LandingComponent {
    public Provider keyValueDataBaseProvider;

    public Provider loginRepoProvider;

    public Provider provideViewModelProvider;

    public Provider splashAnalyticProvider;

    @Override
    public final void inject(FragmentLanding fragment) {
      // The provider is memoized, so every fragment injected through this component gets the same
      // LandingViewModel instance.
      fragment.viewModel = (LandingViewModel) provideViewModelProvider.get();
    }

    /**
     * Calls the CoreComponent's login repo accessor anew on each get, and throws
     * NullPointerException if the accessor returns null.
     */
    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        LoginRepo repo = coreComponent.loginRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Follows the same pattern for the key-value database: one CoreComponent call per get, with a
     * null result rejected.
     */
    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        KeyValueDatabase database = coreComponent.keyValueDataBase();
        Preconditions.checkNotNullFromComponent(database);
        return database;
      }
    }

    /**
     * The only provider backed by the AnalyticComponent. It delegates each get to its splash
     * analytics accessor.
     */
    public static final class SplashAnalyticProvider implements Provider<SplashAnalytics> {
      public final AnalyticComponent analyticComponent;

      public SplashAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final SplashAnalytics get() {
        SplashAnalytics analytics = analyticComponent.splashAnalytic();
        // Throws NullPointerException if the AnalyticComponent returns null.
        Preconditions.checkNotNullFromComponent(analytics);
        return analytics;
      }
    }
  }
}
