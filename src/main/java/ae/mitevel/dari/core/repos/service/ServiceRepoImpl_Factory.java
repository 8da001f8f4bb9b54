/*
 * Lets Dagger create ServiceRepoImpl from a local ServiceDao plus two remote sources, a
 * service-list data source and a contract data source, all reached through providers.
 */
package ae.mitevel.dari.core.repos.service;

import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.remote.datasource.ContractDataSource;
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceRepoImpl_Factory implements Factory<ServiceRepoImpl> {
  public final Provider<ServiceDao> serviceDaoProvider;

  public final Provider<ServiceListDataSource> remoteProvider;

  public final Provider<ContractDataSource> contractsRemoteProvider;

  /**
   * Parameter order here mirrors the ServiceRepoImpl constructor, with the DAO first rather than
   * the remote sources.
   */
  public ServiceRepoImpl_Factory(Provider<ServiceDao> serviceDaoProvider,
      Provider<ServiceListDataSource> remoteProvider,
      Provider<ContractDataSource> contractsRemoteProvider) {
    this.serviceDaoProvider = serviceDaoProvider;
    this.remoteProvider = remoteProvider;
    this.contractsRemoteProvider = contractsRemoteProvider;
  }

  @Override
  public final ServiceRepoImpl get() {
    // Each call pulls the DAO, then the service-list source, then the contracts source, and
    // returns a new repository.
    return new ServiceRepoImpl(serviceDaoProvider.get(), remoteProvider.get(), contractsRemoteProvider.get());
  }
}
