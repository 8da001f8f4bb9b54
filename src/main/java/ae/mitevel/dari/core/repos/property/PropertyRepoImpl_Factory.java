/*
 * Creates PropertyRepoImpl on request for Dagger from a remote property data source and the local
 * database, each obtained through a provider.
 */
package ae.mitevel.dari.core.repos.property;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PropertyRepoImpl_Factory implements Factory<PropertyRepoImpl> {
  public final Provider<PropertyDataSource> remoteProvider;

  public final Provider<DariDatabase> databaseProvider;

  public PropertyRepoImpl_Factory(Provider<PropertyDataSource> remoteProvider,
      Provider<DariDatabase> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final PropertyRepoImpl get() {
    // Resolves the remote provider before the database provider and builds a fresh repository per
    // call; the argument order matches PropertyRepoImpl's constructor.
    return new PropertyRepoImpl(remoteProvider.get(), databaseProvider.get());
  }
}
