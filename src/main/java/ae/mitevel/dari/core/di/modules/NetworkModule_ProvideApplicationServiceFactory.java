/*
 * Supplies Dagger with an ApplicationService built by Retrofit. The constructor only stores the
 * module and a Retrofit provider. All work happens in get(), and this class caches nothing, so
 * each call creates a new service proxy.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.ApplicationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApplicationServiceFactory implements Factory<ApplicationService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApplicationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApplicationService get() {
    // Asked again on every call, so the provider's own scoping decides whether the Retrofit
    // instance is shared.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(ApplicationService.class);
  }

}
