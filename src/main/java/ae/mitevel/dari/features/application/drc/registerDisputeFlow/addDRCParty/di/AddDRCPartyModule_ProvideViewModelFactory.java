/*
 * Dagger factory that keeps the module and the two repository providers, all set once in the
 * constructor. On each get it pulls one DRCRepo and one CompanyRepo from the providers and passes
 * them to the module's provideViewModel, which returns the fragment's stored view model when one
 * exists.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di;

import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddDRCPartyModule_ProvideViewModelFactory implements Factory<AddDRCPartyViewModel> {
  public final AddDRCPartyModule module;

  public final Provider<DRCRepo> drcRepoProvider;

  public final Provider<CompanyRepo> companyRepoProvider;

  public AddDRCPartyModule_ProvideViewModelFactory(AddDRCPartyModule module,
      Provider<DRCRepo> drcRepoProvider, Provider<CompanyRepo> companyRepoProvider) {
    this.module = module;
    this.drcRepoProvider = drcRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
  }

  @Override
  public final AddDRCPartyViewModel get() {
    // Throws NullPointerException if provideViewModel returns null.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(drcRepoProvider.get(), companyRepoProvider.get()));
  }
}
