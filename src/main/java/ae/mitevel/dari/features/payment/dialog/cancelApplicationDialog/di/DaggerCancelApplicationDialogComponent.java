/*
 * Assembles the cancel-application dialog's injector. The builder takes a required module and
 * wraps that module's view-model factory in a caching provider. The resulting component writes the
 * view model into a dialog's viewModel field on inject. The module must be set before build(), and
 * inject is available only on the built component.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di;

import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog;
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialogViewModel;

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
public final class DaggerCancelApplicationDialogComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CancelApplicationDialogModule cancelApplicationDialogModule;

      public Builder cancelApplicationDialogModule(CancelApplicationDialogModule cancelApplicationDialogModule) {
          // Null is rejected here with NullPointerException, so a build() failure can only mean
          // the module was never set.
          this.cancelApplicationDialogModule = Preconditions.checkNotNull(cancelApplicationDialogModule);
          return this;
      }

    public CancelApplicationDialogComponent build() {
      Preconditions.checkBuilderRequirement(cancelApplicationDialogModule, CancelApplicationDialogModule.class);
      CancelApplicationDialogComponentImpl impl = new CancelApplicationDialogComponentImpl();
      // DoubleCheck caches the first result, so every inject on this component instance assigns
      // the same view model.
      impl.provideViewModelProvider = DoubleCheck.provider(new CancelApplicationDialogModule_ProvideViewModelFactory(cancelApplicationDialogModule));
      return impl;
    }
  }

  public static final class CancelApplicationDialogComponentImpl implements CancelApplicationDialogComponent {
    public Provider<CancelApplicationDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(CancelApplicationDialog dialog) {
      dialog.viewModel = provideViewModelProvider.get();
    }
  }
}
