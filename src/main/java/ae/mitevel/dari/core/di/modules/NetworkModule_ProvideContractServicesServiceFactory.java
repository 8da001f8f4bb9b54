/*
 * Gives Dagger a ContractServices implementation generated by Retrofit. The constructor just keeps
 * the module and the Retrofit provider. Each get() call resolves Retrofit and creates a new proxy,
 * with no caching in this class.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.ContractServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideContractServicesServiceFactory implements Factory<ContractServices> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContractServicesServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContractServices get() {
    Retrofit retrofit = retrofitProvider.get();
    // Fails with IllegalArgumentException if ContractServices is not declared as an interface.
    return retrofit.create(ContractServices.class);
  }

}
