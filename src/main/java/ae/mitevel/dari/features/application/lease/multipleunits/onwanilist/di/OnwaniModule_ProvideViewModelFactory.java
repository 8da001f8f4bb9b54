/*
 * Supplies the Onwani view model by asking an Android ViewModelProvider, scoped to the module's
 * fragment, for an OnwaniViewModel.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di;

import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniViewModel;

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
public final class OnwaniModule_ProvideViewModelFactory implements Factory<OnwaniViewModel> {
  public final OnwaniModule module;

  public OnwaniModule_ProvideViewModelFactory(OnwaniModule module) {
    this.module = module;
  }

  @Override
  public final OnwaniViewModel get() {
    OnwaniModule module = this.module;
    // Factory class generated for the module's inlined viewModel helper
    OnwaniModuleViewModelFactory factory = new OnwaniModuleViewModelFactory(module);
    // ViewModelProvider returns the instance already held in the fragment's ViewModelStore if
    // there is one, and uses the factory only to create it the first time. This keeps one view
    // model per fragment across configuration changes.
    OnwaniViewModel viewModel = new ViewModelProvider(module.getFragment(), factory).get(OnwaniViewModel.class);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
