/*
 * Dagger factory for LookUpsRepoImpl that pairs a DariDatabase with a LookUpDataSource. Each get()
 * makes a new repository from whatever the two stored providers return at that moment.
 */
package ae.mitevel.dari.core.repos.lookups;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LookUpsRepoImpl_Factory implements Factory<LookUpsRepoImpl> {
  public final Provider<DariDatabase> databaseProvider;

  public final Provider<LookUpDataSource> remoteProvider;

  public LookUpsRepoImpl_Factory(Provider<DariDatabase> databaseProvider,
      Provider<LookUpDataSource> remoteProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public LookUpsRepoImpl get() {
    // The database is the first constructor argument, so it is requested before the remote source.
    return new LookUpsRepoImpl(databaseProvider.get(), remoteProvider.get());
  }
}
