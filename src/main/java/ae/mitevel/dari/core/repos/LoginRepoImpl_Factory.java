/*
 * Builds LoginRepoImpl from a remote LoginDataSource, the DariDatabase and an AppConfigRepo, so
 * the login repository reaches configuration through AppConfigRepo and is not handed the config
 * data sources directly.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.LoginDataSource;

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
public final class LoginRepoImpl_Factory implements Factory<LoginRepoImpl> {
  public final Provider<LoginDataSource> remoteProvider;

  public final Provider<DariDatabase> databaseProvider;

  public final Provider<AppConfigRepo> appConfigRepoProvider;

  public LoginRepoImpl_Factory(Provider<LoginDataSource> remoteProvider,
      Provider<DariDatabase> databaseProvider, Provider<AppConfigRepo> appConfigRepoProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  @Override
  public LoginRepoImpl get() {
    // AppConfigRepo is resolved here on every call, so whatever that binding costs is paid each
    // time a LoginRepoImpl is made; the three arguments follow the constructor's order.
    return new LoginRepoImpl(remoteProvider.get(), databaseProvider.get(), appConfigRepoProvider.get());
  }
}
