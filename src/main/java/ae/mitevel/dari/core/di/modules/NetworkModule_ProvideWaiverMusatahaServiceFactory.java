/*
 * Supplies WaiverMusatahaService for injection: a Factory that, on each get, fetches the Retrofit
 * client from its provider and asks Retrofit to implement the WaiverMusatahaService interface.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.WaiverMusatahaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideWaiverMusatahaServiceFactory implements Factory<WaiverMusatahaService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  // Stores both dependencies unchanged; building the service is deferred to get.
  public NetworkModule_ProvideWaiverMusatahaServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WaiverMusatahaService get() {
    Retrofit retrofit = retrofitProvider.get();
    // The returned object converts each WaiverMusatahaService method call into an HTTP request
    // described by that method's annotations.
    return retrofit.create(WaiverMusatahaService.class);
  }
}
