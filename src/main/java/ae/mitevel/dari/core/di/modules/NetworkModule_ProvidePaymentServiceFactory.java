/*
 * Dagger factory for PaymentService: get() takes Retrofit from the provider and asks it to
 * implement the interface, returning a proxy the factory does not keep.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.PaymentService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies PaymentService as a Retrofit proxy for that interface, built from the injected Retrofit.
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
public final class NetworkModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  public final NetworkModule module;

  // Read inside get(), not the constructor, so Retrofit need not exist when this factory is built.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit.create yields a new proxy on every call.
    return retrofit.create(PaymentService.class);
  }
}
