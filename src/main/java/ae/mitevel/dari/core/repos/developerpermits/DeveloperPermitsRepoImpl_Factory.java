/*
 * Builds DeveloperPermitsRepoImpl instances for dependency injection by holding four providers and
 * resolving them only when get is called. The constructor just stores the providers. Each get call
 * asks every provider for a value at that moment and passes the four results into a new
 * repository, so this class caches no instance.
 */
package ae.mitevel.dari.core.repos.developerpermits;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.DeveloperPermitsDataSource;
import ae.mitevel.dari.core.remote.datasource.ProfessionalDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperPermitsRepoImpl_Factory implements Factory<DeveloperPermitsRepoImpl> {
  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DariDatabase> databaseProvider;

  public final Provider<DeveloperPermitsDataSource> remoteProvider;

  public final Provider<ProfessionalDataSource> professionalServiceProvider;

  public DeveloperPermitsRepoImpl_Factory(Provider<ApplicationRepo> applicationRepoProvider,
      Provider<DariDatabase> databaseProvider,
      Provider<DeveloperPermitsDataSource> remoteProvider,
      Provider<ProfessionalDataSource> professionalServiceProvider) {
    this.applicationRepoProvider = applicationRepoProvider;
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
    this.professionalServiceProvider = professionalServiceProvider;
  }

  @Override
  public DeveloperPermitsRepoImpl get() {
    // Argument order must match the DeveloperPermitsRepoImpl constructor: application repo,
    // database, developer-permits source, then professional source.
    return new DeveloperPermitsRepoImpl(applicationRepoProvider.get(), databaseProvider.get(), remoteProvider.get(), professionalServiceProvider.get());
  }
}
