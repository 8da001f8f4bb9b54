/*
 * Builds SellAndPurchaseRepoImp for Dagger from a sell-and-purchase data source and the
 * application repo, each supplied by a provider stored at construction.
 */
package ae.mitevel.dari.core.repos.sellAndPurchase;

import ae.mitevel.dari.core.remote.datasource.SellAndPurchaseDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellAndPurchaseRepoImp_Factory implements Factory<SellAndPurchaseRepoImp> {
  public final Provider<SellAndPurchaseDataSource> remoteProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  /**
   * The constructor does not call either provider, so the dependencies are only reached when get()
   * runs.
   */
  public SellAndPurchaseRepoImp_Factory(Provider<SellAndPurchaseDataSource> remoteProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.remoteProvider = remoteProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public final SellAndPurchaseRepoImp get() {
    // Remote provider first, then the application repo; one new instance per call.
    return new SellAndPurchaseRepoImp(remoteProvider.get(), applicationRepoProvider.get());
  }
}
