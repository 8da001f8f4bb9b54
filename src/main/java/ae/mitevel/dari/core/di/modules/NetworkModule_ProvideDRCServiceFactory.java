/*
 * Provides DRCService to Dagger through Retrofit. The stored provider is queried only inside
 * get(), and because the result is not kept, every call returns a freshly created proxy for the
 * interface.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.DRCService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDRCServiceFactory implements Factory<DRCService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDRCServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DRCService get() {
    // Resolving per call lets the provider decide whether one Retrofit is reused across services.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(DRCService.class);
  }

}
