/*
 * Supplies the unified-number view model through the Android ViewModelProvider scoped to the
 * module's fragment, so an instance already stored for that fragment is returned instead of a new
 * one.
 */
package ae.mitevel.dari.features.login.unifiednumber.di;

import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnifiedModule_ProvideViewModelFactory implements Factory<UnifiedNumberViewModel> {
  public final UnifiedModule module;

  public UnifiedModule_ProvideViewModelFactory(UnifiedModule module) {
    this.module = module;
  }

  @Override
  public final UnifiedNumberViewModel get() {
    // The module's view model factory
    UnifiedModuleViewModelFactory factory = new UnifiedModuleViewModelFactory();
    // ViewModelProvider.get creates the view model through the factory only when the fragment's
    // store lacks one, so the instance outlives configuration changes of that fragment.
    UnifiedNumberViewModel viewModel = new ViewModelProvider(module.getFragment(), factory).get(UnifiedNumberViewModel.class);
    // A null view model throws NullPointerException.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
