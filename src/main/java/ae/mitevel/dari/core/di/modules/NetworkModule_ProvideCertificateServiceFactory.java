/*
 * Turns a Retrofit instance into a CertificateService for Dagger. Construction only records the
 * module and the Retrofit provider. On each get() the provider is queried and Retrofit creates a
 * fresh proxy whose method calls go out through that Retrofit's configuration.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.CertificateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCertificateServiceFactory implements Factory<CertificateService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCertificateServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CertificateService get() {
    // No cached Retrofit here, so the provider is consulted every time a CertificateService is
    // requested.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(CertificateService.class);
  }

}
