/*
 * Creates the injector for the terminate-contract confirmation dialog. The module given to Builder
 * feeds a ViewModel factory, which build() caches with DoubleCheck. inject() then assigns the
 * cached ViewModel to the dialog, so one component supplies one instance.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate.di;

import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog;
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerTerminateContractConfirmDialogComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public TerminateContractConfirmDialogModule terminateContractConfirmDialogModule;

        public Builder terminateContractConfirmDialogModule(TerminateContractConfirmDialogModule terminateContractConfirmDialogModule) {
            // checkNotNull throws on a null module at this call rather than when build() runs.
            this.terminateContractConfirmDialogModule = Preconditions.checkNotNull(terminateContractConfirmDialogModule);
            return this;
        }

        public final TerminateContractConfirmDialogComponent build() {
            // An unset module stops build() with an error naming
            // TerminateContractConfirmDialogModule, so no half-wired component escapes.
            Preconditions.checkBuilderRequirement(this.terminateContractConfirmDialogModule, TerminateContractConfirmDialogModule.class);
            TerminateContractConfirmDialogComponentImpl impl = new TerminateContractConfirmDialogComponentImpl();
            // The wrapped factory runs on the first get() only; every later call on this component
            // returns the object it produced.
            impl.provideViewModelProvider = DoubleCheck.provider(new TerminateContractConfirmDialogModule_ProvideViewModelFactory(this.terminateContractConfirmDialogModule));
            return impl;
        }
    }

    public static final class TerminateContractConfirmDialogComponentImpl implements TerminateContractConfirmDialogComponent {
        public Provider<TerminateContractConfirmDialogViewModel> provideViewModelProvider;

        @Override
        public final void inject(TerminateContractConfirmDialog terminateContractConfirmDialog) {
            // This assigns the dialog's viewModel field directly, which therefore must not be
            // private. Repeated calls give the same instance.
            terminateContractConfirmDialog.viewModel = this.provideViewModelProvider.get();
        }
    }
}
