/*
 * Builds POARepoImpl from PartiesDataSource, POADataSource and an ApplicationRepo. No database is
 * passed in, unlike the certificate and company repositories built the same way.
 */
package ae.mitevel.dari.core.repos;

import ae.mitevel.dari.core.remote.datasource.POADataSource;
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource;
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
public final class POARepoImpl_Factory implements Factory<POARepoImpl> {
  public final Provider<PartiesDataSource> partiesDataSourceProvider;

  public final Provider<POADataSource> poaDataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public POARepoImpl_Factory(Provider<PartiesDataSource> partiesDataSourceProvider,
      Provider<POADataSource> poaDataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.partiesDataSourceProvider = partiesDataSourceProvider;
    this.poaDataSourceProvider = poaDataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public POARepoImpl get() {
    // All three providers run per call in the constructor's order: parties, POA, application
    // repository. PartiesDataSource and POADataSource are distinct types, so swapping them here
    // would not compile.
    return new POARepoImpl(partiesDataSourceProvider.get(), poaDataSourceProvider.get(), applicationRepoProvider.get());
  }
}
