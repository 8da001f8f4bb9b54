/*
 * Binds PropertyService into the dependency graph: this Factory turns the Retrofit client supplied
 * by its provider into a PropertyService implementation whenever get is called.
 */
package ae.mitevel.dari.core.di.modules;

import ae.mitevel.dari.core.remote.service.PropertyService;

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
public final class NetworkModule_ProvidePropertyListServiceFactory implements Factory<PropertyService> {
  public final NetworkModule module;

  // Supplies the Retrofit client whose base URL and converters shape every request made through
  // the returned PropertyService.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePropertyListServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertyService get() {
    // Nothing is cached: each get asks the provider again and calls create again.
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(PropertyService.class);
  }
}
