/*
 * Supplies IsCompanySelectedUseCase objects to Dagger. It stores a UserRepo provider at
 * construction and reads it only when get() runs.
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
public final class IsCompanySelectedUseCase_Factory implements Factory<IsCompanySelectedUseCase> {
  public final Provider<UserRepo> userRepoProvider;

  public IsCompanySelectedUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public final IsCompanySelectedUseCase get() {
    // No instance is kept between calls: every call asks the provider once and constructs a new
    // use case from the repository it returns.
    return new IsCompanySelectedUseCase(userRepoProvider.get());
  }
}
