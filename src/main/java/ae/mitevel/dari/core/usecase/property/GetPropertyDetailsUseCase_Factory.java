/*
 * Produces GetPropertyDetailsUseCase objects for Dagger, deferring the PropertyRepo lookup until
 * get() is called rather than doing it at construction.
 */
package ae.mitevel.dari.core.usecase.property;

import ae.mitevel.dari.core.repos.property.PropertyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPropertyDetailsUseCase_Factory implements Factory<GetPropertyDetailsUseCase> {
  public final Provider<PropertyRepo> propertyRepoProvider;

  public GetPropertyDetailsUseCase_Factory(Provider<PropertyRepo> propertyRepoProvider) {
    this.propertyRepoProvider = propertyRepoProvider;
  }

  @Override
  public final GetPropertyDetailsUseCase get() {
    // Each call constructs a separate use case. The repository instance comes from the provider,
    // so whether it is reused across calls is decided by that provider.
    return new GetPropertyDetailsUseCase(propertyRepoProvider.get());
  }
}
