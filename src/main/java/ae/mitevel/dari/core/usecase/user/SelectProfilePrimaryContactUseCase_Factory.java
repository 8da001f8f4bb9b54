/*
 * Produces SelectProfilePrimaryContactUseCase objects for Dagger, keeping a UserRepo provider and
 * resolving it only when an instance is requested.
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
public final class SelectProfilePrimaryContactUseCase_Factory implements Factory<SelectProfilePrimaryContactUseCase> {
  public final Provider<UserRepo> userRepoProvider;

  public SelectProfilePrimaryContactUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public final SelectProfilePrimaryContactUseCase get() {
    // Builds a fresh use case on each call from the provider's current repository. Any sharing of
    // that repository comes from the provider's binding, not from here.
    return new SelectProfilePrimaryContactUseCase(userRepoProvider.get());
  }
}
