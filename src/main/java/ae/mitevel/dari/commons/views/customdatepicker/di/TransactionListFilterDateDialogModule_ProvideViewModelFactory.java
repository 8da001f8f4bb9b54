/*
 * Supplies the dialog's view model by asking an AndroidX ViewModelProvider that is scoped to the
 * module's dialog, with a factory built from the same module. If that dialog already stores an
 * instance of the class, the provider returns it; otherwise the factory creates one.
 */
package ae.mitevel.dari.commons.views.customdatepicker.di;

import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionListFilterDateDialogModule_ProvideViewModelFactory implements Factory<TransactionListFilterDateViewModel> {
  public final TransactionListFilterDateDialogModule module;

  public TransactionListFilterDateDialogModule_ProvideViewModelFactory(
      TransactionListFilterDateDialogModule module) {
    this.module = module;
  }

  @Override
  public TransactionListFilterDateViewModel get() {
    TransactionListFilterDateDialogModule module = this.module;
    // the module's view model factory, scoped to the dialog
    TransactionListFilterDateViewModelFactory factory = new TransactionListFilterDateViewModelFactory(module);
    // Because the lookup is keyed on the class, repeated calls for the same dialog yield one
    // shared view model.
    TransactionListFilterDateViewModel viewModel = (TransactionListFilterDateViewModel) new ViewModelProvider(module.dialog, factory).get(TransactionListFilterDateViewModel.class);
    // Throws if the provider somehow produced null, since a provided value may not be null.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
