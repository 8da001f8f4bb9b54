/*
 * Supplies IsSignatoryUseCase objects to Dagger by storing a UserRepo provider and consulting it
 * only when get() is invoked.
 */
package ae.mitevel.dari.core.usecase.user;

import ae.mitevel.dari.core.repos.UserRepo;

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
public final class IsSignatoryUseCase_Factory implements Factory<IsSignatoryUseCase> {
  public final Provider<UserRepo> userRepoProvider;

  public IsSignatoryUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public final IsSignatoryUseCase get() {
    // Every call constructs a distinct use case around the repository obtained from the provider
    // at that moment; this factory caches nothing.
    return new IsSignatoryUseCase(userRepoProvider.get());
  }
}
