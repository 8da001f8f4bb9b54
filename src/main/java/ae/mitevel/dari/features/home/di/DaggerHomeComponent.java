/*
 * Builds the home feature's component. The builder collects a HomeModule and the core and analytic
 * components, then wires providers from them into HomeComponentImpl. The repository, key-value
 * store and analytic providers ask their source component on every get. The deep link, geofence,
 * view model and adapter providers are wrapped in DoubleCheck, so each is created at most once per
 * component. inject gives FragmentHome the cached view model and the adapter built from that same
 * view model provider.
 */
package ae.mitevel.dari.features.home.di;

import ae.mitevel.dari.cleverTapGeofence.utils.GeofenceInterface;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.AppConfigRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.home.HomeLandingRepo;
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkRedirectAfterLoginInterface;
import ae.mitevel.dari.features.home.ui.FragmentHome;
import ae.mitevel.dari.features.home.ui.HomeViewModel;
import ae.mitevel.dari.features.home.ui.adapter.HomeAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerHomeComponent {

  /**
   * The provider fields are filled by Builder.build before the component is returned; an instance
   * created any other way has null providers.
   */
  public static final class HomeComponentImpl implements HomeComponent {
    public Provider<HomeLandingRepo> homeLandingRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<AppConfigRepo> appConfigRepoProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    public Provider<HomeAnalytic> homeAnalyticProvider;

    public Provider<DeepLinkRedirectAfterLoginInterface> provideDeepLinkRedirectAfterLoginInterfaceProvider;

    public Provider<GeofenceInterface> provideGeofenceInterfaceProvider;

    public Provider<HomeViewModel> provideHomeViewModelProvider;

    public Provider<HomeAdapter> provideHomeAdapterProvider;

    @Override
    public final void inject(FragmentHome fragment) {
      // Both gets return the DoubleCheck-cached instances, so injecting again from the same
      // component reuses the same view model and adapter.
      fragment.viewModel = provideHomeViewModelProvider.get();
      fragment.homeAdapter = provideHomeAdapterProvider.get();
    }

    /**
     * Reads the repository from CoreComponent on each get, so whether the same instance comes back
     * depends on CoreComponent.
     */
    public static final class HomeLandingRepoProvider implements Provider<HomeLandingRepo> {
      public final CoreComponent coreComponent;

      public HomeLandingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public HomeLandingRepo get() {
        HomeLandingRepo repo = coreComponent.homeLandingRepo();
        // Throws NullPointerException if CoreComponent returned null, so null is never passed on
        // to the view model.
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Follows the same per-get lookup and null check as HomeLandingRepoProvider, here for the user
     * repository.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepo get() {
        UserRepo repo = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
      public final CoreComponent coreComponent;

      public AppConfigRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AppConfigRepo get() {
        AppConfigRepo repo = coreComponent.appConfigRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Follows the same per-get lookup and null check, here for the key-value database.
     */
    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KeyValueDatabase get() {
        KeyValueDatabase database = coreComponent.keyValueDataBase();
        Preconditions.checkNotNullFromComponent(database);
        return database;
      }
    }

    /**
     * Works like the core providers but is backed by AnalyticComponent, and a null analytic fails
     * the same check.
     */
    public static final class HomeAnalyticProvider implements Provider<HomeAnalytic> {
      public final AnalyticComponent analyticComponent;

      public HomeAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public HomeAnalytic get() {
        HomeAnalytic analytic = analyticComponent.homeAnalytic();
        Preconditions.checkNotNullFromComponent(analytic);
        return analytic;
      }
    }
  }

  public static Builder builder() {
      return new Builder();
  }

  public static final class Builder {
    public HomeModule homeModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder homeModule(HomeModule homeModule) {
          // Null is rejected here with NullPointerException, so build only sees an unset value
          // when this setter was never called.
          this.homeModule = Preconditions.checkNotNull(homeModule);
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

    public final HomeComponent build() {
      // Each missing dependency throws IllegalStateException naming its class, before any provider
      // is created.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      HomeComponentImpl impl = new HomeComponentImpl();
      // The plain providers are assigned first because the view model factory takes them by value
      // as soon as it is constructed.
      impl.homeLandingRepoProvider = new HomeComponentImpl.HomeLandingRepoProvider(coreComponent);
      impl.userRepoProvider = new HomeComponentImpl.UserRepoProvider(coreComponent);
      impl.appConfigRepoProvider = new HomeComponentImpl.AppConfigRepoProvider(coreComponent);
      impl.keyValueDataBaseProvider = new HomeComponentImpl.KeyValueDataBaseProvider(coreComponent);
      impl.homeAnalyticProvider = new HomeComponentImpl.HomeAnalyticProvider(analyticComponent);
      // DoubleCheck memoizes the activity lookup, so the host view model is read at most once per
      // component instead of on each get.
      impl.provideDeepLinkRedirectAfterLoginInterfaceProvider = DoubleCheck.provider(new HomeModule_ProvideDeepLinkRedirectAfterLoginInterfaceFactory(homeModule));
      impl.provideGeofenceInterfaceProvider = DoubleCheck.provider(new HomeModule_ProvideGeofenceInterfaceFactory(homeModule));
      // This must be assigned before the adapter factory below is built, because that factory
      // receives the field's current value.
      impl.provideHomeViewModelProvider = DoubleCheck.provider(new HomeModule_ProvideHomeViewModelFactory(homeModule, impl.homeLandingRepoProvider, impl.userRepoProvider, impl.appConfigRepoProvider, impl.keyValueDataBaseProvider, impl.homeAnalyticProvider, impl.provideDeepLinkRedirectAfterLoginInterfaceProvider, impl.provideGeofenceInterfaceProvider));
      // The adapter receives the cached view model provider, so it works with the same view model
      // instance the fragment gets.
      impl.provideHomeAdapterProvider = DoubleCheck.provider(new HomeModule_ProvideHomeAdapterFactory(homeModule, impl.provideHomeViewModelProvider));
      return impl;
    }
  }
}
