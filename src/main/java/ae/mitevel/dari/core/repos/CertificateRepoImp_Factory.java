/*
 * Builds CertificateRepoImp from a remote CertificateDataSource, an ApplicationRepo and the
 * DariDatabase, so the repository is handed another repository as well as remote and local
 * storage. Each get resolves all three providers afresh.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.CertificateDataSource;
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
public final class CertificateRepoImp_Factory implements Factory<CertificateRepoImp> {
  public final Provider<CertificateDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DariDatabase> databaseProvider;

  public CertificateRepoImp_Factory(Provider<CertificateDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider, Provider<DariDatabase> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CertificateRepoImp get() {
    // Argument order must track the constructor: remote source, application repository, database.
    // ApplicationRepo comes from its provider, so whether the same instance is shared with other
    // repositories is decided by that binding, not here.
    return new CertificateRepoImp(remoteProvider.get(), applicationRepoProvider.get(), databaseProvider.get());
  }
}
