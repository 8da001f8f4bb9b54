/*
 * Supplies the card-selection dialog's view model: get() builds a factory from the module, then
 * asks a ViewModelProvider scoped to the module's dialog for the view model class and returns it
 * after a null check.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection.di;

import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentCardSelectionModule_ProvideViewModelFactory implements Factory<PaymentCardSelectionViewModel> {
  public final PaymentCardSelectionModule module;

  public PaymentCardSelectionModule_ProvideViewModelFactory(PaymentCardSelectionModule module) {
    this.module = module;
  }

  @Override
  public PaymentCardSelectionViewModel get() {
    // The module's inlined viewModel delegate, written out as its factory class
    PaymentCardSelectionViewModelFactory factory =
        new PaymentCardSelectionViewModelFactory(module);
    // The provider reuses a view model already in the dialog's store and calls the factory only
    // when none exists.
    PaymentCardSelectionViewModel viewModel = new ViewModelProvider(module.getDialog(), factory)
        .get(PaymentCardSelectionViewModel.class);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
