/*
 * Builds SellAndPurchasePropertyDetailsController objects for the injector from three providers:
 * property repository, key-value database and resources loader. Unlike the other review
 * controllers, it takes no documents repository. The providers are kept as given and only queried
 * inside get(), which makes a new controller on each call.
 */
package ae.mitevel.dari.features.properties.review.sellandpurchase;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.property.PropertyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellAndPurchasePropertyDetailsController_Factory implements Factory<SellAndPurchasePropertyDetailsController> {
  public final Provider<PropertyRepo> propertyRepoProvider;

  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public final Provider<ResourcesLoader> resourcesLoaderProvider;

  public SellAndPurchasePropertyDetailsController_Factory(
      Provider<PropertyRepo> propertyRepoProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<ResourcesLoader> resourcesLoaderProvider) {
    this.propertyRepoProvider = propertyRepoProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.resourcesLoaderProvider = resourcesLoaderProvider;
  }

  @Override
  public SellAndPurchasePropertyDetailsController get() {
    // No caching here: two get() calls return two distinct controllers, even if the providers hand
    // back shared repositories.
    return new SellAndPurchasePropertyDetailsController(propertyRepoProvider.get(), keyValueDatabaseProvider.get(), resourcesLoaderProvider.get());
  }
}
