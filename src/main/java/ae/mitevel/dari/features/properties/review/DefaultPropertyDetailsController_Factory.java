/*
 * Supplies DefaultPropertyDetailsController instances by pulling a PropertyRepo, a
 * KeyValueDatabase and a ResourcesLoader from three injected providers.
 */
package ae.mitevel.dari.features.properties.review;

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
public final class DefaultPropertyDetailsController_Factory implements Factory<DefaultPropertyDetailsController> {

    public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

    public final Provider<PropertyRepo> propertyRepoProvider;

    public final Provider<ResourcesLoader> resourcesLoaderProvider;

    public DefaultPropertyDetailsController_Factory(Provider<PropertyRepo> propertyRepoProvider, Provider<KeyValueDatabase> keyValueDatabaseProvider, Provider<ResourcesLoader> resourcesLoaderProvider) {
        this.propertyRepoProvider = propertyRepoProvider;
        this.keyValueDatabaseProvider = keyValueDatabaseProvider;
        this.resourcesLoaderProvider = resourcesLoaderProvider;
    }

    /**
     * Reads all three providers on every call and passes them in the order repo, key-value store,
     * resources loader, which differs from the field order; nothing is cached, so each get()
     * returns a new controller.
     */
    @Override
    public final DefaultPropertyDetailsController get() {
        return new DefaultPropertyDetailsController(this.propertyRepoProvider.get(), this.keyValueDatabaseProvider.get(), this.resourcesLoaderProvider.get());
    }
}
