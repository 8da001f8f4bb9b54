/*
 * Builds AppLanguageRepoImp objects for the dependency graph, backed only by the key-value store.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLanguageRepoImp_Factory implements Factory<AppLanguageRepoImp> {
  public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  public AppLanguageRepoImp_Factory(Provider<KeyValueDatabase> keyValueDatabaseProvider) {
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
  }

  @Override
  public AppLanguageRepoImp get() {
    // The store is fetched from its provider on each call and a new repository is returned each
    // time; whether calls share one store depends on that provider's binding.
    return new AppLanguageRepoImp(keyValueDatabaseProvider.get());
  }
}
