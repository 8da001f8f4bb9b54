/*
 * Builds WalletRepoImpl objects from the DariDatabase and a remote WalletDataSource.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.WalletDataSource;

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
public final class WalletRepoImpl_Factory implements Factory<WalletRepoImpl> {
  public final Provider<DariDatabase> databaseProvider;

  public final Provider<WalletDataSource> remoteProvider;

  public WalletRepoImpl_Factory(Provider<DariDatabase> databaseProvider,
      Provider<WalletDataSource> remoteProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public WalletRepoImpl get() {
    // The database comes first and the remote source second, the reverse of the user and login
    // repositories, because that is the order WalletRepoImpl's constructor takes; each call
    // resolves both and returns a new repository.
    return new WalletRepoImpl(databaseProvider.get(), remoteProvider.get());
  }
}
