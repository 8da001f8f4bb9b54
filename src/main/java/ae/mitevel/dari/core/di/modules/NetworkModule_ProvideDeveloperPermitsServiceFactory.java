/*
 * Builds DeveloperPermitsService objects for Dagger using Retrofit's interface proxying.
 * Construction only records the module and a Retrofit provider. Each get() obtains Retrofit again
 * and creates a separate service instance, since nothing is cached here.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.DeveloperPermitsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDeveloperPermitsServiceFactory implements Factory<DeveloperPermitsService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDeveloperPermitsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeveloperPermitsService get() {
    Retrofit retrofit = retrofitProvider.get();
    // The proxy sends its calls through the client and converters configured on this Retrofit
    // instance.
    return retrofit.create(DeveloperPermitsService.class);
  }

}
