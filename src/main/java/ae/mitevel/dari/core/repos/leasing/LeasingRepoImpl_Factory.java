/*
 * Supplies LeasingRepoImpl to the injection graph from a leasing data source, the application
 * repository and an occupant-relationship DAO. Each provider stays unresolved until get, which
 * fetches all three and builds a separate repository per call.
 */
package ae.mitevel.dari.core.repos.leasing;

import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao;
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeasingRepoImpl_Factory implements Factory<LeasingRepoImpl> {
  public final Provider<LeasingDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<OccupantRelationshipDao> occupantRelationshipDaoProvider;

  public LeasingRepoImpl_Factory(Provider<LeasingDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider,
      Provider<OccupantRelationshipDao> occupantRelationshipDaoProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.occupantRelationshipDaoProvider = occupantRelationshipDaoProvider;
  }

  @Override
  public LeasingRepoImpl get() {
    // The remote source goes first, the application repository second and the DAO third, matching
    // the LeasingRepoImpl constructor. If any provider throws, its exception propagates and no
    // repository is built.
    return new LeasingRepoImpl(remoteProvider.get(), applicationRepoProvider.get(), occupantRelationshipDaoProvider.get());
  }
}
