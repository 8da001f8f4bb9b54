/*
 * Supplies the cancel-application dialog's view model: get() builds a factory, asks a
 * ViewModelProvider scoped to the module's dialog for the view model class, and returns it after a
 * null check. The provider hands back the instance already held in that dialog's store when one
 * exists, so repeated calls for the same dialog share it.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di;

import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelApplicationDialogModule_ProvideViewModelFactory implements Factory<CancelApplicationDialogViewModel> {
  public final CancelApplicationDialogModule module;

  public CancelApplicationDialogModule_ProvideViewModelFactory(
      CancelApplicationDialogModule module) {
    this.module = module;
  }

  @Override
  public CancelApplicationDialogViewModel get() {
    // The module's inlined viewModel delegate, written out as its factory class
    CancelApplicationDialogViewModelFactory factory =
        new CancelApplicationDialogViewModelFactory();
    CancelApplicationDialogViewModel viewModel = new ViewModelProvider(module.getDialog(), factory)
        .get(CancelApplicationDialogViewModel.class);
    // Throws NullPointerException instead of letting a null reach the injected field.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
