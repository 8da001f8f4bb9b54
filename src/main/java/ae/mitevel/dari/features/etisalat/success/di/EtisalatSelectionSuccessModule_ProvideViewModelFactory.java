/*
 * Provides the success-screen view model by asking the platform ViewModelProvider of the module's
 * fragment, using a factory built from the module. Because the lookup goes through that fragment's
 * store, a view model already kept there is returned instead of a new one.
 */
package ae.mitevel.dari.features.etisalat.success.di;

import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EtisalatSelectionSuccessModule_ProvideViewModelFactory implements Factory<EtisalatSelectionSuccessViewModel> {
  public final EtisalatSelectionSuccessModule module;

  public EtisalatSelectionSuccessModule_ProvideViewModelFactory(
      EtisalatSelectionSuccessModule module) {
    this.module = module;
  }

  @Override
  public EtisalatSelectionSuccessViewModel get() {
    // the module's view model factory
    EtisalatSelectionSuccessViewModelFactory factory = new EtisalatSelectionSuccessViewModelFactory(module);
    // ViewModelProvider returns the instance stored for this class in the fragment's store and
    // uses the factory only when none exists yet, so one fragment keeps one view model across
    // repeated calls.
    EtisalatSelectionSuccessViewModel viewModel = new ViewModelProvider(module.getFragment(), factory).get(EtisalatSelectionSuccessViewModel.class);
    // Throws NullPointerException if the lookup produced null, so callers never receive a null
    // view model.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
