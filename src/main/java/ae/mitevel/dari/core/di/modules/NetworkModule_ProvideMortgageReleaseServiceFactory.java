/*
 * Dagger Factory that supplies MortgageReleaseService by delegating to Retrofit on each get. It
 * holds the module and a Retrofit provider given at construction.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.MortgageReleaseService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies MortgageReleaseService as a Retrofit proxy for that interface, built from the injected Retrofit.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideMortgageReleaseServiceFactory implements Factory<MortgageReleaseService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMortgageReleaseServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MortgageReleaseService get() {
    // Retrofit is fetched from the provider each time, so that provider's scope decides whether
    // the same Retrofit is reused; create then returns a new proxy for each call.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(MortgageReleaseService.class);
  }
}
