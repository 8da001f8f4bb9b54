/*
 * Supplies TransactionsRepoImpl to Dagger, pairing a remote transactions data source with the
 * local database, each drawn from a provider given to the constructor.
 */
package ae.mitevel.dari.core.repos.transactions;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.TransactionsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsRepoImpl_Factory implements Factory<TransactionsRepoImpl> {
  public final Provider<TransactionsDataSource> remoteProvider;

  /**
   * Named dbProvider here, it carries the same DariDatabase dependency that the other factories
   * call databaseProvider.
   */
  public final Provider<DariDatabase> dbProvider;

  public TransactionsRepoImpl_Factory(Provider<TransactionsDataSource> remoteProvider,
      Provider<DariDatabase> dbProvider) {
    this.remoteProvider = remoteProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public final TransactionsRepoImpl get() {
    // Returns a fresh repository on each call, asking the remote provider first.
    return new TransactionsRepoImpl(remoteProvider.get(), dbProvider.get());
  }
}
