/*
 * Adapts ServiceListModule.provideViewModel to Dagger's Factory interface so the component can
 * obtain ServicesViewModel on demand. The constructor or create stores the module and one Provider
 * per dependency. Each get() pulls a fresh value from every provider and hands them to the static
 * provideViewModel. That method calls the module and rejects a null result. Nothing is cached
 * here, so any reuse of the view model comes from the module's ViewModelProvider lookup.
 */
package ae.mitevel.dari.features.services.list.main.di;

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.services.list.main.ServicesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ServiceListModule_ProvideViewModelFactory implements Factory<ServicesViewModel> {
  // The module instance carries the fragment that the view model is bound to, so it must be the
  // same module the component was built with.
  private final ServiceListModule module;

  private final Provider<ServiceRepo> serviceRepoProvider;

  private final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  private final Provider<ServicesAnalytics> analyticsProvider;

  public ServiceListModule_ProvideViewModelFactory(ServiceListModule module,
      Provider<ServiceRepo> serviceRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<ServicesAnalytics> analyticsProvider) {
    this.module = module;
    this.serviceRepoProvider = serviceRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ServicesViewModel get() {
    // Dependencies are resolved at call time rather than at construction, so each get() sees
    // whatever the providers currently return.
    return provideViewModel(module, serviceRepoProvider.get(), keyValueDatabaseProvider.get(), analyticsProvider.get());
  }

  // Static entry point with the same arguments as the constructor.
  public static ServiceListModule_ProvideViewModelFactory create(ServiceListModule module,
      Provider<ServiceRepo> serviceRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<ServicesAnalytics> analyticsProvider) {
    return new ServiceListModule_ProvideViewModelFactory(module, serviceRepoProvider, keyValueDatabaseProvider, analyticsProvider);
  }

  // Usable without a factory instance when the dependencies are already at hand.
  public static ServicesViewModel provideViewModel(ServiceListModule instance,
      ServiceRepo serviceRepo, KeyValueDatabase keyValueDatabase, ServicesAnalytics analytics) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // always receive a non-null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(serviceRepo, keyValueDatabase, analytics));
  }
}
