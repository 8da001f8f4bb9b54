/*
 * Provider of AddPartyViewModel that passes repositories from two providers into
 * AddPartyModule.provideViewModel. The module and the providers are fixed at construction, either
 * directly or through create. Each get call asks both providers for their repositories before
 * delegating.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty.di;

import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AddPartyModule_ProvideViewModelFactory implements Factory<AddPartyViewModel> {
  public final AddPartyModule module;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<PartiesRepo> partiesRepoProvider;

  public AddPartyModule_ProvideViewModelFactory(AddPartyModule module,
      Provider<LookUpsRepo> lookUpsRepoProvider, Provider<PartiesRepo> partiesRepoProvider) {
    this.module = module;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.partiesRepoProvider = partiesRepoProvider;
  }

  @Override
  public AddPartyViewModel get() {
    // The repositories are requested on every call, but the module resolves through the fragment's
    // ViewModelProvider, so the same view model returns while its store lives.
    return provideViewModel(module, lookUpsRepoProvider.get(), partiesRepoProvider.get());
  }

  public static AddPartyModule_ProvideViewModelFactory create(AddPartyModule module,
      Provider<LookUpsRepo> lookUpsRepoProvider, Provider<PartiesRepo> partiesRepoProvider) {
    return new AddPartyModule_ProvideViewModelFactory(module, lookUpsRepoProvider, partiesRepoProvider);
  }

  public static AddPartyViewModel provideViewModel(AddPartyModule instance,
      LookUpsRepo lookUpsRepo, PartiesRepo partiesRepo) {
    // Callers can use this static form without the provider wrapper, and a null returned by the
    // module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(lookUpsRepo, partiesRepo));
  }
}
