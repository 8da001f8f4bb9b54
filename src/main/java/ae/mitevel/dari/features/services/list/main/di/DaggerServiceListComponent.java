/*
 * Assembles the main service-list injector from a module, a core component and an analytic
 * component, all three required. build() creates small lookup providers that call the matching
 * component accessor on every get(). It hands them to the view-model factory and memoizes that
 * factory with DoubleCheck. inject() then places the single resulting ServicesViewModel on the
 * fragment, so the repository, key-value store and analytics are fetched when that view model is
 * first created.
 */
package ae.mitevel.dari.features.services.list.main.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.services.list.main.FragmentServices;
import ae.mitevel.dari.features.services.list.main.ServicesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerServiceListComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public ServiceListModule serviceListModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder serviceListModule(ServiceListModule serviceListModule) {
          // A null argument throws NullPointerException here; each setter returns this, so the
          // calls can be chained in any order before build().
          this.serviceListModule = Preconditions.checkNotNull(serviceListModule);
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

    public ServiceListComponent build() {
      // The checks run in this order, so build() throws IllegalStateException for the first input
      // left unset.
      Preconditions.checkBuilderRequirement(serviceListModule, ServiceListModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      ServiceListComponentImpl serviceListComponentImpl = new ServiceListComponentImpl();
      // The dependency providers are handed straight to the view model factory
      ServiceListComponentImpl.ServiceListRepoProvider serviceListRepoProvider = new ServiceListComponentImpl.ServiceListRepoProvider(coreComponent);
      ServiceListComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new ServiceListComponentImpl.KeyValueDataBaseProvider(coreComponent);
      ServiceListComponentImpl.ServicesAnalyticsProvider servicesAnalyticsProvider = new ServiceListComponentImpl.ServicesAnalyticsProvider(analyticComponent);
      // DoubleCheck memoizes only the view-model factory; the three lookup providers cache nothing
      // and ask their component again on each get().
      serviceListComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ServiceListModule_ProvideViewModelFactory(serviceListModule, serviceListRepoProvider, keyValueDataBaseProvider, servicesAnalyticsProvider));
      return serviceListComponentImpl;
    }
  }

  public static final class ServiceListComponentImpl implements ServiceListComponent {
    public Provider keyValueDataBaseProvider;

    public Provider provideViewModelProvider;

    public Provider serviceListRepoProvider;

    public Provider servicesAnalyticsProvider;

    @Override
    public void inject(FragmentServices fragmentServices) {
      // The first call creates the view model through the factory; later calls on this component
      // return the cached instance.
      fragmentServices.viewModel = (ServicesViewModel) provideViewModelProvider.get();
    }

    /**
     * Forwards to the core component's serviceListRepo(); a null return throws
     * NullPointerException rather than reaching the view model.
     */
    public static final class ServiceListRepoProvider implements Provider<ServiceRepo> {
      public final CoreComponent coreComponent;

      public ServiceListRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ServiceRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.serviceListRepo());
      }
    }

    /**
     * Follows the same pattern for the key-value store: no caching, and a null is rejected at
     * lookup time.
     */
    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    /**
     * Reads from the analytic component rather than the core one, which is why the builder
     * requires both.
     */
    public static final class ServicesAnalyticsProvider implements Provider<ServicesAnalytics> {
      public final AnalyticComponent analyticComponent;

      public ServicesAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public ServicesAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.servicesAnalytics());
      }
    }
  }
}
