/*
 * Dagger factory that produces the fragment's view model on each get. It pulls the repositories
 * from their providers and hands them to AddPropertyManuallyModule.provideViewModel.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.di;

import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AddPropertyManuallyModule_ProvideViewModelFactory implements Factory<AddPropertyManuallyViewModel> {
  /**
   * The module instance holds the fragment the view model is bound to.
   */
  public final AddPropertyManuallyModule module;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public final Provider<DRCRepo> drcRepoProvider;

  public AddPropertyManuallyModule_ProvideViewModelFactory(AddPropertyManuallyModule module,
      Provider<LookUpsRepo> lookUpsRepoProvider, Provider<DRCRepo> drcRepoProvider) {
    this.module = module;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
    this.drcRepoProvider = drcRepoProvider;
  }

  @Override
  public AddPropertyManuallyViewModel get() {
    // Both providers are resolved before the module call, and checkNotNullFromProvides throws if
    // the provider method returned null.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(lookUpsRepoProvider.get(), drcRepoProvider.get()));
  }
}
