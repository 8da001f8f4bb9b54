/*
 * Produces ContractRepoImpl for Dagger from the database and providers of three remote data
 * sources for contracts, properties and documents. The constructor records them in public final
 * fields; get() pulls one value from each and passes them on in that same order.
 */
package ae.mitevel.dari.core.repos.contract.list;

import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.remote.datasource.ContractDataSource;
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource;
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractRepoImpl_Factory implements Factory<ContractRepoImpl> {
  public final Provider<ContractDataSource> contractDataSourceProvider;

  public final Provider<PropertyDataSource> propertyDataSourceProvider;

  public final Provider<DocumentsDataSource> documentRemoteProvider;

  public final Provider<DariDatabase> databaseProvider;

  /**
   * Nothing is checked on entry; a null provider fails only when get() dereferences it.
   */
  public ContractRepoImpl_Factory(Provider<ContractDataSource> contractDataSourceProvider,
      Provider<PropertyDataSource> propertyDataSourceProvider,
      Provider<DocumentsDataSource> documentRemoteProvider,
      Provider<DariDatabase> databaseProvider) {
    this.contractDataSourceProvider = contractDataSourceProvider;
    this.propertyDataSourceProvider = propertyDataSourceProvider;
    this.documentRemoteProvider = documentRemoteProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContractRepoImpl get() {
    // Left-to-right evaluation means the contract source is requested first and the database last;
    // a failure stops the chain before any repository exists.
    return new ContractRepoImpl(contractDataSourceProvider.get(), propertyDataSourceProvider.get(), documentRemoteProvider.get(), databaseProvider.get());
  }
}
