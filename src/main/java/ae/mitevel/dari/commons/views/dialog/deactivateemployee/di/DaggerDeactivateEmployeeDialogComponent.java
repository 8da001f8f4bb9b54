/*
 * Wires DeactivateEmployeeDialog to its view model. A builder collects the
 * DeactivateEmployeeDialogModule, build() creates the component with a caching provider over that
 * module's factory, and inject() assigns the provider's result to the dialog's viewModel field.
 * Calls run builder(), deactivateEmployeeDialogModule(...), build(), then inject(...).
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee.di;

import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeDialog;
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDeactivateEmployeeDialogComponent {
  private DaggerDeactivateEmployeeDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public DeactivateEmployeeDialogModule deactivateEmployeeDialogModule;
    public Builder deactivateEmployeeDialogModule(DeactivateEmployeeDialogModule deactivateEmployeeDialogModule) {
      // Rejects null at once with NullPointerException, so build() only ever sees a module that is
      // either a real value or unset.
      this.deactivateEmployeeDialogModule = Preconditions.checkNotNull(deactivateEmployeeDialogModule);
      return this;
    }


    public DeactivateEmployeeDialogComponent build() {
      Preconditions.checkBuilderRequirement(deactivateEmployeeDialogModule, DeactivateEmployeeDialogModule.class);
      DeactivateEmployeeDialogComponentImpl deactivateEmployeeDialogComponentImpl = new DeactivateEmployeeDialogComponentImpl();
      // DoubleCheck makes the first get() call the module and keeps the result. Later injects
      // through this component get that same instance, while a fresh build() starts with an empty
      // cache.
      deactivateEmployeeDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new DeactivateEmployeeDialogModule_ProvideViewModelFactory(deactivateEmployeeDialogModule));
      return deactivateEmployeeDialogComponentImpl;
    }
  }

  public static final class DeactivateEmployeeDialogComponentImpl implements DeactivateEmployeeDialogComponent {
    public Provider<DeactivateEmployeeViewModel> provideViewModelProvider;

    @Override
    public void inject(DeactivateEmployeeDialog deactivateEmployeeDialog) {
      deactivateEmployeeDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
