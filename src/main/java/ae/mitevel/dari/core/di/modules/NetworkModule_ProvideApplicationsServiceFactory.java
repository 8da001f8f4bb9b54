/*
 * Builds ApplicationsService instances for Dagger from a Retrofit obtained through an injected
 * provider. Nothing is created at construction, and since no result is stored, each get() call
 * yields a separate Retrofit proxy for the interface.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.ApplicationsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApplicationsServiceFactory implements Factory<ApplicationsService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApplicationsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApplicationsService get() {
    // Getting Retrofit lazily here means it is only resolved when the service is actually
    // requested.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(ApplicationsService.class);
  }

}
