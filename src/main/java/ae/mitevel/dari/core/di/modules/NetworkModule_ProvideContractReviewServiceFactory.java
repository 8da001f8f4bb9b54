/*
 * Creates the ApplicationReviewServices interface for Dagger, even though the class name refers to
 * a contract review service. get() takes a Retrofit from the injected provider and asks it for a
 * proxy. Nothing is memoized, so each request builds a new one.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.ApplicationReviewServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideContractReviewServiceFactory implements Factory<ApplicationReviewServices> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContractReviewServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApplicationReviewServices get() {
    // Looked up on each call, so sharing depends on how the Retrofit provider is scoped.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(ApplicationReviewServices.class);
  }

}
