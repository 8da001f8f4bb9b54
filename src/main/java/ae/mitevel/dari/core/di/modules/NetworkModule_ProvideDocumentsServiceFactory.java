/*
 * Supplies DocumentsService to Dagger. get() asks the stored provider for Retrofit and then has
 * Retrofit create a proxy for the interface. This class holds no instance between calls, so any
 * single shared service must come from scoping in the graph.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.DocumentsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDocumentsServiceFactory implements Factory<DocumentsService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDocumentsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentsService get() {
    // The provider is called on every request, not once per factory.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(DocumentsService.class);
  }

}
