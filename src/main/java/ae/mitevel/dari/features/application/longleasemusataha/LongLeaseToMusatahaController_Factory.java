/*
 * Builds a LongLeaseToMusatahaController from five injected providers: a property id, a
 * LongLeaseToMusatahaRepo, a PropertyRepo, a LookUpsRepo and a ResourcesLoader. Nothing is cached,
 * so each get calls every provider once and returns a new controller.
 */
package ae.mitevel.dari.features.application.longleasemusataha;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LongLeaseToMusatahaController_Factory implements Factory<LongLeaseToMusatahaController> {
  // The provider holds a boxed Long and get unboxes it, so a provider that returns null makes get
  // throw NullPointerException.
  public final Provider<Long> propertyIdProvider;

  public final Provider<LongLeaseToMusatahaRepo> repoProvider;

  public final Provider<PropertyRepo> propertyRepoProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  public LongLeaseToMusatahaController_Factory(Provider<Long> propertyIdProvider,
      Provider<LongLeaseToMusatahaRepo> repoProvider, Provider<PropertyRepo> propertyRepoProvider,
      Provider<LookUpsRepo> lookUpsRepoProvider,
      Provider<ResourcesLoader> resourcesLoaderProvider) {
    this.propertyIdProvider = propertyIdProvider;
    this.repoProvider = repoProvider;
    this.propertyRepoProvider = propertyRepoProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
  }

  @Override
  public final LongLeaseToMusatahaController get() {
    long propertyId = propertyIdProvider.get();
    // The arguments follow the controller's constructor order: id, LongLeaseToMusatahaRepo,
    // PropertyRepo, LookUpsRepo, ResourcesLoader. Java evaluates them left to right, so the
    // providers are called in that order after the id.
    return new LongLeaseToMusatahaController(propertyId, repoProvider.get(), propertyRepoProvider.get(), lookUpsRepoProvider.get(), resourcesLoaderProvider.get());
  }
}
