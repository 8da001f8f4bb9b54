/*
 * Builds a component that fills ConfirmDialog's viewModel field. The builder takes a
 * ConfirmDialogModule, build() wraps that module's provider factory in a caching provider, and
 * inject() reads from it. The module must be set before build(), and a built component hands the
 * same view model to every dialog it injects.
 */
package ae.mitevel.dari.commons.views.dialog.confirm.di;

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog;
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerConfirmDialogComponent {
  private DaggerConfirmDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public ConfirmDialogModule confirmDialogModule;
    public Builder confirmDialogModule(ConfirmDialogModule confirmDialogModule) {
      this.confirmDialogModule = Preconditions.checkNotNull(confirmDialogModule);
      return this;
    }


    public ConfirmDialogComponent build() {
      // Fails with IllegalStateException when confirmDialogModule(...) was never called, so a
      // missing module shows up at build time rather than at injection.
      Preconditions.checkBuilderRequirement(confirmDialogModule, ConfirmDialogModule.class);
      ConfirmDialogComponentImpl confirmDialogComponentImpl = new ConfirmDialogComponentImpl();
      confirmDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ConfirmDialogModule_ProvideViewModelFactory(confirmDialogModule));
      return confirmDialogComponentImpl;
    }
  }

  public static final class ConfirmDialogComponentImpl implements ConfirmDialogComponent {
    public Provider<ConfirmDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(ConfirmDialog confirmDialog) {
      confirmDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
