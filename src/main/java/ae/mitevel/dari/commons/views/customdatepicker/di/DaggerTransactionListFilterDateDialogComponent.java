/*
 * Builds the dependency-injection component that fills a TransactionListFilterDateDialog's
 * viewModel field. A caller gets a Builder, supplies the required module, and build() wraps that
 * module in a view-model factory behind a DoubleCheck provider. inject() then asks that provider
 * for the view model and writes it into the dialog. Because DoubleCheck caches its first result,
 * one component instance hands the same view model to every dialog it injects.
 */
package ae.mitevel.dari.commons.views.customdatepicker.di;

import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateDialog;
import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerTransactionListFilterDateDialogComponent {
  /**
   * The constructor is private, so builder() is the only way to obtain a component.
   */
  private DaggerTransactionListFilterDateDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public TransactionListFilterDateDialogModule transactionListFilterDateDialogModule;
    public Builder transactionListFilterDateDialogModule(TransactionListFilterDateDialogModule transactionListFilterDateDialogModule) {
      // A null module is rejected here, at the setter, and not later at build time.
      this.transactionListFilterDateDialogModule = Preconditions.checkNotNull(transactionListFilterDateDialogModule);
      return this;
    }


    public TransactionListFilterDateDialogComponent build() {
      // Throws if the module setter was never called, because the provider built below cannot work
      // without the module.
      Preconditions.checkBuilderRequirement(transactionListFilterDateDialogModule, TransactionListFilterDateDialogModule.class);
      return new TransactionListFilterDateDialogComponentImpl(transactionListFilterDateDialogModule);
    }
  }

  public static final class TransactionListFilterDateDialogComponentImpl implements TransactionListFilterDateDialogComponent {
    public Provider<TransactionListFilterDateViewModel> provideViewModelProvider;

    private TransactionListFilterDateDialogComponentImpl(
        TransactionListFilterDateDialogModule transactionListFilterDateDialogModuleParam) {

      initialize(transactionListFilterDateDialogModuleParam);

    }

    private void initialize(
        final TransactionListFilterDateDialogModule transactionListFilterDateDialogModuleParam) {
      // DoubleCheck memoizes the factory: the first get() creates the view model, and later calls
      // return that same object.
      this.provideViewModelProvider = DoubleCheck.provider(new TransactionListFilterDateDialogModule_ProvideViewModelFactory(transactionListFilterDateDialogModuleParam));
    }

    @Override
    public void inject(TransactionListFilterDateDialog transactionListFilterDateDialog) {
      injectTransactionListFilterDateDialog(transactionListFilterDateDialog);
    }

    private TransactionListFilterDateDialog injectTransactionListFilterDateDialog(
        TransactionListFilterDateDialog instance) {
      // Overwrites any view model the dialog already held in this field.
      instance.viewModel = provideViewModelProvider.get();
      return instance;
    }
  }
}
