/*
 * Builds AddLeasePrimaryContactUseCase objects for Dagger from a single LeasingRepo provider,
 * which is kept at construction and consulted only inside get().
 */
package ae.mitevel.dari.core.usecase.application.lease;

import ae.mitevel.dari.core.repos.leasing.LeasingRepo;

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
public final class AddLeasePrimaryContactUseCase_Factory implements Factory<AddLeasePrimaryContactUseCase> {
  public final Provider<LeasingRepo> leaseRepoProvider;

  public AddLeasePrimaryContactUseCase_Factory(Provider<LeasingRepo> leaseRepoProvider) {
    this.leaseRepoProvider = leaseRepoProvider;
  }

  @Override
  public final AddLeasePrimaryContactUseCase get() {
    // A fresh use case is created on every call. The repository it receives is whatever the
    // provider yields at that moment, so two use cases may or may not share one.
    return new AddLeasePrimaryContactUseCase(leaseRepoProvider.get());
  }
}
