/*
 * Wires injection for the dialog. The Builder takes a required module, and build() creates a
 * component whose only provider wraps the view-model factory in DoubleCheck. As a result, inject()
 * writes the same view model into the dialog on every call made through that component.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di;

import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialog;
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerContractClosureOptionsDialogComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public ContractClosureOptionsDialogModule contractClosureOptionsDialogModule;

      public Builder contractClosureOptionsDialogModule(ContractClosureOptionsDialogModule contractClosureOptionsDialogModule) {
          // Rejects null at once, so a missing module shows up here rather than later.
          this.contractClosureOptionsDialogModule = Preconditions.checkNotNull(contractClosureOptionsDialogModule);
          return this;
      }

    public ContractClosureOptionsDialogComponent build() {
      // Throws IllegalStateException when contractClosureOptionsDialogModule() was not called
      // before build().
      Preconditions.checkBuilderRequirement(contractClosureOptionsDialogModule, ContractClosureOptionsDialogModule.class);
      ContractClosureOptionsDialogComponentImpl contractClosureOptionsDialogComponentImpl = new ContractClosureOptionsDialogComponentImpl();
      contractClosureOptionsDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ContractClosureOptionsDialogModule_ProvideViewModelFactory(contractClosureOptionsDialogModule));
      return contractClosureOptionsDialogComponentImpl;
    }
  }

  public static final class ContractClosureOptionsDialogComponentImpl implements ContractClosureOptionsDialogComponent {
    public Provider<ContractClosureOptionsDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(ContractClosureOptionsDialog dialog) {
      // The first call runs the module's factory; later calls return the cached instance.
      dialog.viewModel = provideViewModelProvider.get();
    }
  }
}
