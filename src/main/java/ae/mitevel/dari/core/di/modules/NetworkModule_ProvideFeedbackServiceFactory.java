/*
 * Hands Dagger a FeedbackService created by Retrofit. The Retrofit provider is stored at
 * construction and queried only when get() runs. Because nothing is retained, each call produces
 * another proxy for the interface.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.FeedbackService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideFeedbackServiceFactory implements Factory<FeedbackService> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFeedbackServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackService get() {
    // Resolving lazily keeps Retrofit from being built before any FeedbackService is needed.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(FeedbackService.class);
  }

}
