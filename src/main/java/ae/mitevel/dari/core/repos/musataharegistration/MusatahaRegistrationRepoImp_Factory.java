/*
 * Assembles MusatahaRegistrationRepoImp for Dagger from three dependencies: a remote data source,
 * an ApplicationRepo and the DariDatabase. Each is resolved through a provider stored at
 * construction. Unlike the two-dependency factories around it, this one also gives the repository
 * local database access.
 */
package ae.mitevel.dari.core.repos.musataharegistration;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.MusatahaRegistrationDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusatahaRegistrationRepoImp_Factory implements Factory<MusatahaRegistrationRepoImp> {
  public final Provider<MusatahaRegistrationDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DariDatabase> databaseProvider;

  public MusatahaRegistrationRepoImp_Factory(
      Provider<MusatahaRegistrationDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider,
      Provider<DariDatabase> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MusatahaRegistrationRepoImp get() {
    // Providers are queried left to right (remote, then ApplicationRepo, then database) to match
    // the constructor's parameter order. A failure in any one of them stops construction.
    return new MusatahaRegistrationRepoImp(remoteProvider.get(), applicationRepoProvider.get(), databaseProvider.get());
  }
}
