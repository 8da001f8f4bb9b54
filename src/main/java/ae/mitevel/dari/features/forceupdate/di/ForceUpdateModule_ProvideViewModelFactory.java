/*
 * Supplies the force-update dialog view model by asking a ViewModelProvider scoped to the module's
 * dialog, using a factory built from the same module.
 */
package ae.mitevel.dari.features.forceupdate.di;

import ae.mitevel.dari.features.forceupdate.ForceUpdateDialogViewModel;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForceUpdateModule_ProvideViewModelFactory implements Factory<ForceUpdateDialogViewModel> {
  public final ForceUpdateModule module;

  public ForceUpdateModule_ProvideViewModelFactory(ForceUpdateModule module) {
    this.module = module;
  }

  @Override
  public final ForceUpdateDialogViewModel get() {
    ForceUpdateModule module = this.module;
    ForceUpdateViewModelFactory factory = new ForceUpdateViewModelFactory(module);
    // ViewModelProvider returns the instance already stored for the dialog if there is one, and
    // calls the factory only when there is not, so repeated calls for one dialog share a single
    // view model.
    ForceUpdateDialogViewModel viewModel = new ViewModelProvider(module.getDialog(), factory)
        .get(ForceUpdateDialogViewModel.class);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
