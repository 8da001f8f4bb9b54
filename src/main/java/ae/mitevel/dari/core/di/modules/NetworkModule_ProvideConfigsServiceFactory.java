/*
 * Supplies ConfigsService to Dagger by delegating to Retrofit's interface proxying. Only the
 * module and Retrofit provider are stored at construction. Every get() fetches Retrofit anew and
 * calls create, so repeated calls return distinct service objects.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.ConfigsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConfigsServiceFactory implements Factory<ConfigsService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideConfigsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigsService get() {
    // Deferring to the provider means Retrofit is not built until a ConfigsService is first
    // requested.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(ConfigsService.class);
  }

}
