/*
 * Makes TransactionsService injectable: this Factory takes the Retrofit client from its provider
 * when get is called and returns Retrofit's implementation of the TransactionsService interface.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.TransactionsService;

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
public final class NetworkModule_ProvideTransactionsServiceFactory implements Factory<TransactionsService> {
  public final NetworkModule module;

  // Source of the Retrofit client; its base URL, HTTP client and converters apply to every
  // TransactionsService request.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTransactionsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionsService get() {
    Retrofit retrofit = retrofitProvider.get();
    // Nothing is cached, so repeated get calls repeat the lookup and the create call.
    return retrofit.create(TransactionsService.class);
  }
}
