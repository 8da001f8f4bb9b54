/*
 * Wires the accept-contract confirmation dialog to its ViewModel. Builder takes the dialog's
 * module, build() wraps the module's ViewModel factory in a once-only cache, and inject() copies
 * the cached instance into the dialog's viewModel field.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di;

import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialog;
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAcceptContractConfirmDialogComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public AcceptContractConfirmDialogModule acceptContractConfirmDialogModule;

        public Builder acceptContractConfirmDialogModule(AcceptContractConfirmDialogModule acceptContractConfirmDialogModule) {
            // Passing null throws straight away, so an unset module and a null module fail in
            // different places.
            this.acceptContractConfirmDialogModule = Preconditions.checkNotNull(acceptContractConfirmDialogModule);
            return this;
        }

        public final AcceptContractConfirmDialogComponent build() {
            // Calling build() before the module setter fails here, and no component is returned.
            Preconditions.checkBuilderRequirement(this.acceptContractConfirmDialogModule, AcceptContractConfirmDialogModule.class);
            AcceptContractConfirmDialogComponentImpl impl = new AcceptContractConfirmDialogComponentImpl();
            // With DoubleCheck the ViewModel lookup runs once for this component, and later inject
            // calls get the stored result. Building another component repeats the lookup.
            impl.provideViewModelProvider = DoubleCheck.provider(new AcceptContractConfirmDialogModule_ProvideViewModelFactory(this.acceptContractConfirmDialogModule));
            return impl;
        }
    }

    public static final class AcceptContractConfirmDialogComponentImpl implements AcceptContractConfirmDialogComponent {
        public Provider<AcceptContractConfirmDialogViewModel> provideViewModelProvider;

        @Override
        public final void inject(AcceptContractConfirmDialog acceptContractConfirmDialog) {
            // The dialog must expose a viewModel field this package can assign. The provider's
            // first get() does the actual lookup.
            acceptContractConfirmDialog.viewModel = this.provideViewModelProvider.get();
        }
    }
}
