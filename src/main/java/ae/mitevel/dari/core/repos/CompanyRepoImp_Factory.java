/*
 * Builds CompanyRepoImp from a remote CompanyDataSource, an ApplicationRepo and the DariDatabase,
 * the same three-part shape as the certificate repository. Each get resolves all three providers
 * again.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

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
public final class CompanyRepoImp_Factory implements Factory<CompanyRepoImp> {
  public final Provider<CompanyDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DariDatabase> databaseProvider;

  public CompanyRepoImp_Factory(Provider<CompanyDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider, Provider<DariDatabase> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompanyRepoImp get() {
    // Arguments follow the constructor: remote source, application repository, database; all three
    // types differ, so a mismatch fails to compile. Whether ApplicationRepo is one shared instance
    // is set by its own binding.
    return new CompanyRepoImp(remoteProvider.get(), applicationRepoProvider.get(), databaseProvider.get());
  }
}
