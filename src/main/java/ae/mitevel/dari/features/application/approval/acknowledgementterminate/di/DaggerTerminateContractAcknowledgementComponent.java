/*
 * Builds a small injector for the terminate-contract acknowledgement dialog. The caller passes a
 * TerminateContractAcknowledgementModule to Builder, build() wires one cached ViewModel provider
 * into the component, and inject() writes that ViewModel into the dialog's viewModel field.
 */
package ae.mitevel.dari.features.application.approval.acknowledgementterminate.di;

import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementDialog;
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerTerminateContractAcknowledgementComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public TerminateContractAcknowledgementModule terminateContractAcknowledgementModule;

        public Builder terminateContractAcknowledgementModule(TerminateContractAcknowledgementModule terminateContractAcknowledgementModule) {
            // A null module fails here at once with a NullPointerException, at the call that
            // passed it, not later in build().
            this.terminateContractAcknowledgementModule = Preconditions.checkNotNull(terminateContractAcknowledgementModule);
            return this;
        }

        public final TerminateContractAcknowledgementComponent build() {
            // If the setter was never called, build stops here with an error naming the module
            // class, so no component exists without a module.
            Preconditions.checkBuilderRequirement(this.terminateContractAcknowledgementModule, TerminateContractAcknowledgementModule.class);
            TerminateContractAcknowledgementComponentImpl impl = new TerminateContractAcknowledgementComponentImpl();
            // DoubleCheck lets the factory run at most once per component, so repeated inject
            // calls on one component hand out the same ViewModel; a second build() starts with an
            // empty cache.
            impl.provideViewModelProvider = DoubleCheck.provider(new TerminateContractAcknowledgementModule_ProvideViewModelFactory(this.terminateContractAcknowledgementModule));
            return impl;
        }
    }

    public static final class TerminateContractAcknowledgementComponentImpl implements TerminateContractAcknowledgementComponent {
        public Provider<TerminateContractAcknowledgementViewModel> provideViewModelProvider;

        @Override
        public final void inject(TerminateContractAcknowledgementDialog terminateContractAcknowledgementDialog) {
            // The first call triggers the factory and later calls reuse its cached result, so the
            // dialog's viewModel field must be reachable from this package.
            terminateContractAcknowledgementDialog.viewModel = this.provideViewModelProvider.get();
        }
    }
}
