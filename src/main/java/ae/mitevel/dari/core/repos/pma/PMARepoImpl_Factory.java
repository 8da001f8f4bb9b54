/*
 * Builds a PMARepoImpl for Dagger by taking one value from each of five injected providers and
 * passing them to its constructor. The providers are set once at construction and only read
 * afterwards.
 */
package ae.mitevel.dari.core.repos.pma;

import ae.mitevel.dari.core.local.dao.PropertyDao;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.ContractDataSource;
import ae.mitevel.dari.core.remote.datasource.PMADataSource;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PMARepoImpl_Factory implements Factory<PMARepoImpl> {
  public final Provider<PMADataSource> dataSourceProvider;

  public final Provider<PropertyDao> propertyDaoProvider;

  public final Provider<ApplicationRepo> applicationRepoProvider;

  public final Provider<DariDatabase> databaseProvider;

  public final Provider<ContractDataSource> contractDataSourceProvider;

  /**
   * Only stores the providers; none is called or checked for null here, so a missing dependency
   * first surfaces in get().
   */
  public PMARepoImpl_Factory(Provider<PMADataSource> dataSourceProvider,
      Provider<PropertyDao> propertyDaoProvider,
      Provider<ApplicationRepo> applicationRepoProvider, Provider<DariDatabase> databaseProvider,
      Provider<ContractDataSource> contractDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.propertyDaoProvider = propertyDaoProvider;
    this.applicationRepoProvider = applicationRepoProvider;
    this.databaseProvider = databaseProvider;
    this.contractDataSourceProvider = contractDataSourceProvider;
  }

  @Override
  public final PMARepoImpl get() {
    // Each call creates a new PMARepoImpl and asks every provider afresh, left to right in
    // constructor-argument order, from the data source to the contract data source.
    return new PMARepoImpl(dataSourceProvider.get(), propertyDaoProvider.get(), applicationRepoProvider.get(), databaseProvider.get(), contractDataSourceProvider.get());
  }
}
