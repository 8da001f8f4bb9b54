/*
 * Builds AuthRepoImpl objects from a local AuthDao and a remote AuthDataSource.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.dao.AuthDao;
import ae.mitevel.dari.core.remote.datasource.AuthDataSource;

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
public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  public final Provider<AuthDao> localProvider;

  public final Provider<AuthDataSource> authDataSourceProvider;

  public AuthRepoImpl_Factory(Provider<AuthDao> localProvider,
      Provider<AuthDataSource> authDataSourceProvider) {
    this.localProvider = localProvider;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public AuthRepoImpl get() {
    // Both providers run on every call, local first and then remote, matching the constructor's
    // parameter order; the factory caches nothing, so each call returns a separate repository
    // unless the binding above it adds scoping.
    return new AuthRepoImpl(localProvider.get(), authDataSourceProvider.get());
  }
}
