/*
 * Assembles the CVV dialog's injector. The builder requires a CVV module, and the built component
 * wraps that module's view-model factory in a caching provider. inject assigns the result to the
 * dialog's viewModel field.
 */
package ae.mitevel.dari.features.payment.dialog.ccv.di;

import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialog;
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCVVDialogComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CVVDialogModule cVVDialogModule;

      public Builder cVVDialogModule(CVVDialogModule cVVDialogModule) {
          // Null input fails here with NullPointerException, while build() separately fails with
          // IllegalStateException when this setter was never called.
          this.cVVDialogModule = Preconditions.checkNotNull(cVVDialogModule);
          return this;
      }

    public CVVDialogComponent build() {
      Preconditions.checkBuilderRequirement(cVVDialogModule, CVVDialogModule.class);
      CVVDialogComponentImpl impl = new CVVDialogComponentImpl();
      // DoubleCheck stores the first view model, so later inject calls on this component get the
      // same instance without asking the factory again.
      impl.provideViewModelProvider = DoubleCheck.provider(new CVVDialogModule_ProvideViewModelFactory(cVVDialogModule));
      return impl;
    }
  }

  public static final class CVVDialogComponentImpl implements CVVDialogComponent {
    public Provider<CVVDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(CVVDialog dialog) {
      dialog.viewModel = provideViewModelProvider.get();
    }
  }
}
