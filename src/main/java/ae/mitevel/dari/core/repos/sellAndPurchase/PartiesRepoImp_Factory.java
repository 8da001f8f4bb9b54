/*
 * Gives Dagger a way to build PartiesRepoImp, whose single dependency is a parties data source
 * read from one provider.
 */
package ae.mitevel.dari.core.repos.sellAndPurchase;

import ae.mitevel.dari.core.remote.datasource.PartiesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartiesRepoImp_Factory implements Factory<PartiesRepoImp> {
  public final Provider<PartiesDataSource> remoteProvider;

  public PartiesRepoImp_Factory(Provider<PartiesDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public final PartiesRepoImp get() {
    // Calls the provider on every get() and wraps its result in a new PartiesRepoImp.
    return new PartiesRepoImp(remoteProvider.get());
  }
}
