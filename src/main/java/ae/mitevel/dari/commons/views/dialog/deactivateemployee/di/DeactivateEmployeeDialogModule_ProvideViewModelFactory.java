package ae.mitevel.dari.commons.views.dialog.deactivateemployee.di;

import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivateEmployeeDialogModule_ProvideViewModelFactory implements Factory<DeactivateEmployeeViewModel> {
  public final DeactivateEmployeeDialogModule module;

  public DeactivateEmployeeDialogModule_ProvideViewModelFactory(
      DeactivateEmployeeDialogModule module) {
    this.module = module;
  }

  /**
   * The provider reuses a view model already stored for this dialog and class.
   */
  @Override
  public DeactivateEmployeeViewModel get() {
    // The view model is scoped to the dialog that owns the module
    DeactivateEmployeeViewModel model = new ViewModelProvider(module.dialog,
        new DeactivateEmployeeDialogModule$provideViewModel$$inlined$viewModel$1()).get(DeactivateEmployeeViewModel.class);
    // Throws if the view model came back null, so the dialog field is never set to null from here.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
