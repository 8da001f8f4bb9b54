/*
 * Supplies HomeLandingService to Dagger through Retrofit's interface proxying. The constructor
 * records the module and the Retrofit provider. Each get() fetches Retrofit again and creates a
 * new service object, since this class caches nothing.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.HomeLandingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHomeLandingServiceFactory implements Factory<HomeLandingService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHomeLandingServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeLandingService get() {
    // Called on each request, so sharing of the Retrofit instance depends on the provider's scope.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(HomeLandingService.class);
  }

}
