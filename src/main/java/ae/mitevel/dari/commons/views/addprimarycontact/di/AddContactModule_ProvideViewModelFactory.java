/*
 * Adapts AddContactModule.provideViewModel to Dagger's Factory interface so the component can
 * obtain AddPrimaryContactViewModel on demand. It holds the module and one provider for each of
 * the three dependencies, and resolves them only when get is called, not at construction.
 */
package ae.mitevel.dari.commons.views.addprimarycontact.di;

import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactViewModel;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.usecase.application.lease.AddLeasePrimaryContactUseCase;
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddContactModule_ProvideViewModelFactory implements Factory<AddPrimaryContactViewModel> {
  public final AddContactModule module;

  public final Provider<PartiesRepo> partiesRepoProvider;

  public final Provider<AddProfilePrimaryContactUseCase> addProfilePrimaryContactUseCaseProvider;

  public final Provider<AddLeasePrimaryContactUseCase> addLeasePrimaryContactUseCaseProvider;

  /**
   * Only stores its arguments; no provider is asked for a value until get runs.
   */
  public AddContactModule_ProvideViewModelFactory(AddContactModule module,
      Provider<PartiesRepo> partiesRepoProvider,
      Provider<AddProfilePrimaryContactUseCase> addProfilePrimaryContactUseCaseProvider,
      Provider<AddLeasePrimaryContactUseCase> addLeasePrimaryContactUseCaseProvider) {
    this.module = module;
    this.partiesRepoProvider = partiesRepoProvider;
    this.addProfilePrimaryContactUseCaseProvider = addProfilePrimaryContactUseCaseProvider;
    this.addLeasePrimaryContactUseCaseProvider = addLeasePrimaryContactUseCaseProvider;
  }

  @Override
  public AddPrimaryContactViewModel get() {
    // Each call asks every provider for a value and runs the module method again. The null check
    // makes a null result fail here with an exception rather than later in the caller.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(partiesRepoProvider.get(), addProfilePrimaryContactUseCaseProvider.get(), addLeasePrimaryContactUseCaseProvider.get()));
  }
}
