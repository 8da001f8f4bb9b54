/*
 * Builds UserRepoImpl objects from a remote UserDataSource and the DariDatabase.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.UserDataSource;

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
public final class UserRepoImpl_Factory implements Factory<UserRepoImpl> {
  public final Provider<UserDataSource> remoteProvider;

  public final Provider<DariDatabase> dbProvider;

  public UserRepoImpl_Factory(Provider<UserDataSource> remoteProvider,
      Provider<DariDatabase> dbProvider) {
    this.remoteProvider = remoteProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserRepoImpl get() {
    // Both providers are queried on each call, remote before database as the constructor expects;
    // AppConfigRepoImpl also receives UserDataSource, and whether both get one instance depends on
    // that binding.
    return new UserRepoImpl(remoteProvider.get(), dbProvider.get());
  }
}
