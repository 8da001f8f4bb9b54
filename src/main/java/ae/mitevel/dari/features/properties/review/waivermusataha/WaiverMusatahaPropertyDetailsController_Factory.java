/*
 * Produces WaiverMusatahaPropertyDetailsController objects for the injector from four dependency
 * providers fixed at construction. Each get() queries the providers for the property repository,
 * documents repository, key-value database and resources loader in that order. It then constructs
 * a new controller, so no instance is reused across calls.
 */
package ae.mitevel.dari.features.properties.review.waivermusataha;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WaiverMusatahaPropertyDetailsController_Factory implements Factory<WaiverMusatahaPropertyDetailsController> {
  public final Provider<PropertyRepo> propertyRepoProvider;

  public final Provider<DocumentsRepo> documentsRepoProvider;

  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  /**
   * Only stores references; a null provider is not checked here and would surface as a
   * NullPointerException on the first get().
   */
  public WaiverMusatahaPropertyDetailsController_Factory(
      Provider<PropertyRepo> propertyRepoProvider, Provider<DocumentsRepo> documentsRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<ResourcesLoader> resourcesLoaderProvider) {
    this.propertyRepoProvider = propertyRepoProvider;
    this.documentsRepoProvider = documentsRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
  }

  @Override
  public WaiverMusatahaPropertyDetailsController get() {
    // Any lifetime the repositories have comes from the providers; this factory adds none.
    return new WaiverMusatahaPropertyDetailsController(propertyRepoProvider.get(), documentsRepoProvider.get(), keyValueDatabaseProvider.get(), resourcesLoaderProvider.get());
  }
}
