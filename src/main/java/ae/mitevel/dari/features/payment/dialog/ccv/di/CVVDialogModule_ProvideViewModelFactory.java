/*
 * Supplies the CVV dialog's view model: get() builds a factory from the module, then gets the view
 * model from a ViewModelProvider scoped to the module's dialog, reusing one already in that
 * dialog's store.
 */
package ae.mitevel.dari.features.payment.dialog.ccv.di;

import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CVVDialogModule_ProvideViewModelFactory implements Factory<CVVDialogViewModel> {
  public final CVVDialogModule module;

  public CVVDialogModule_ProvideViewModelFactory(CVVDialogModule module) {
    this.module = module;
  }

  @Override
  public CVVDialogViewModel get() {
    // The module's inlined viewModel delegate, written out as its factory class
    CVVDialogViewModelFactory factory =
        new CVVDialogViewModelFactory(module);
    CVVDialogViewModel viewModel = new ViewModelProvider(module.getDialog(), factory)
        .get(CVVDialogViewModel.class);
    // Throws NullPointerException if the provider returned null, so inject never stores null.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
