/*
 * Creates the EmployeeServices interface for Dagger through Retrofit. The module and Retrofit
 * provider are fixed at construction. Each get() resolves Retrofit and builds a new proxy, so
 * separate injections receive separate service objects unless scoped elsewhere.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.EmployeeServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideEmployeeServiceFactory implements Factory<EmployeeServices> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEmployeeServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeeServices get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit.create rejects a non-interface argument with IllegalArgumentException.
    return retrofit.create(EmployeeServices.class);
  }

}
