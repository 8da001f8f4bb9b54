/*
 * Creates DRCRepoImpl objects on demand for dependency injection from four providers: a DRC data
 * source, the application repository, a dispute-type DAO and the database. The providers stay
 * unresolved until get runs, so building the factory triggers no lookups, and each get produces a
 * separate repository.
 */
package ae.mitevel.dari.core.repos.drc;

import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.DRCDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DRCRepoImpl_Factory implements Factory<DRCRepoImpl> {
  public final Provider<DRCDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DisputeTypeDao> disputeTypeDaoProvider;

  public final Provider<DariDatabase> databaseProvider;

  public DRCRepoImpl_Factory(Provider<DRCDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider,
      Provider<DisputeTypeDao> disputeTypeDaoProvider, Provider<DariDatabase> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.disputeTypeDaoProvider = disputeTypeDaoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DRCRepoImpl get() {
    // The repository receives the DAO as its own argument as well as the whole database. This
    // order must stay aligned with the DRCRepoImpl constructor.
    return new DRCRepoImpl(remoteProvider.get(), applicationRepoProvider.get(), disputeTypeDaoProvider.get(), databaseProvider.get());
  }
}
