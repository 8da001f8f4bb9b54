/*
 * Supplies the selection screen's view model. Each get asks the module's provideViewModel, passing
 * a repo and an analytic taken from their providers at that moment.
 */
package ae.mitevel.dari.features.etisalat.selection.di;

import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic;
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepo;
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EtisalatSelectionModule_ProvideViewModelFactory implements Factory<EtisalatSelectionViewModel> {
  public final EtisalatSelectionModule module;

  public final Provider<EtisalatRepo> repoProvider;

  public final Provider<EtisalatAnalytic> analyticProvider;

  public EtisalatSelectionModule_ProvideViewModelFactory(EtisalatSelectionModule module,
      Provider<EtisalatRepo> repoProvider, Provider<EtisalatAnalytic> analyticProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public EtisalatSelectionViewModel get() {
    // No instance is kept here, so every get repeats the provider lookups and the module call. A
    // null from provideViewModel makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(repoProvider.get(), analyticProvider.get()));
  }
}
