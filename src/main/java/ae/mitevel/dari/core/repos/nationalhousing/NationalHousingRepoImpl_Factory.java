/*
 * Supplies Dagger with NationalHousingRepoImpl instances. Two providers, one for a
 * NationalHousingDataSource and one for an ApplicationRepo, are kept from construction and
 * resolved on each get() to build a fresh repository.
 */
package ae.mitevel.dari.core.repos.nationalhousing;

import ae.mitevel.dari.core.remote.datasource.NationalHousingDataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NationalHousingRepoImpl_Factory implements Factory<NationalHousingRepoImpl> {
  public final Provider<NationalHousingDataSource> dataSourceProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public NationalHousingRepoImpl_Factory(
      Provider<NationalHousingDataSource> dataSourceProvider,
      Provider<ApplicationRepo> applicationRepoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.applicationRepoProvider = applicationRepoProvider;
  }

  @Override
  public NationalHousingRepoImpl get() {
    // No instance is cached here, so the repository is new on every call. Any reuse of the
    // dependencies depends on the providers.
    return new NationalHousingRepoImpl(dataSourceProvider.get(), applicationRepoProvider.get());
  }
}
