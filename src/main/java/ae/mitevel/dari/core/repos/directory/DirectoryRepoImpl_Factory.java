/*
 * Supplies DirectoryRepoImpl to the injection graph from a database provider and a directory
 * data-source provider. Both are stored at construction and read only inside get, which builds a
 * fresh repository on every call.
 */
package ae.mitevel.dari.core.repos.directory;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectoryRepoImpl_Factory implements Factory<DirectoryRepoImpl> {
  public final Provider<DariDatabase> databaseProvider;

  public final Provider<DirectoryDataSource> remoteProvider;

  public DirectoryRepoImpl_Factory(Provider<DariDatabase> databaseProvider,
      Provider<DirectoryDataSource> remoteProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DirectoryRepoImpl get() {
    // The database comes first and the remote source second, matching the repository constructor's
    // parameter order.
    return new DirectoryRepoImpl(databaseProvider.get(), remoteProvider.get());
  }
}
