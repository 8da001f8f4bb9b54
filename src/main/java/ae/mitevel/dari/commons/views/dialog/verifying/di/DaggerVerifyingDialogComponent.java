/*
 * Builds the Dagger component that supplies a VerifyingDialog with its VerifyingDialogViewModel.
 * The flow is builder(), then the verifyingDialogModule setter, then build(), then inject(dialog).
 * The module is the only input, and the view model it yields is created lazily on the first
 * inject.
 */
package ae.mitevel.dari.commons.views.dialog.verifying.di;

import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialog;
import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialogViewModel;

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
public final class DaggerVerifyingDialogComponent {
  private DaggerVerifyingDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public VerifyingDialogModule verifyingDialogModule;
    public Builder verifyingDialogModule(VerifyingDialogModule verifyingDialogModule) {
      // A null module throws NullPointerException here instead of being stored.
      this.verifyingDialogModule = Preconditions.checkNotNull(verifyingDialogModule);
      return this;
    }


    public final VerifyingDialogComponent build() {
      Preconditions.checkBuilderRequirement(this.verifyingDialogModule, VerifyingDialogModule.class);
      VerifyingDialogModule verifyingDialogModule = this.verifyingDialogModule;
      VerifyingDialogComponentImpl impl = new VerifyingDialogComponentImpl();
      // Wrapping the factory in DoubleCheck makes the first get create the view model and each
      // later get return the cached one, for as long as this component lives.
      impl.provideViewModelProvider = DoubleCheck.provider(new VerifyingDialogModule_ProvideViewModelFactory(verifyingDialogModule));
      return impl;
    }
  }

  public static final class VerifyingDialogComponentImpl implements VerifyingDialogComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(VerifyingDialog fragment) {
      // Two dialogs injected by the same component would share one view model, because the
      // provider is memoized.
      fragment.viewModel = (VerifyingDialogViewModel) provideViewModelProvider.get();
    }
  }
}
