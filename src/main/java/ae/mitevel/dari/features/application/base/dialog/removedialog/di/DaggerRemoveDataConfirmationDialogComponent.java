/*
 * Builds the component that injects RemoveDataConfirmationDialog with its view model. The Builder
 * holds the required module, build() checks it is present and wraps the module's view model
 * factory in DoubleCheck so it is created at most once per component, and inject() writes that
 * cached instance into the dialog's viewModel field. The setter and build() must both run before
 * inject, otherwise build() throws.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog.di;

import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialog;
import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerRemoveDataConfirmationDialogComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public RemoveDataConfirmationDialogModule removeDataConfirmationDialogModule;

        /**
         * Throws NullPointerException on a null module rather than deferring the failure to
         * build().
         */
        public Builder removeDataConfirmationDialogModule(RemoveDataConfirmationDialogModule removeDataConfirmationDialogModule) {
            this.removeDataConfirmationDialogModule = Preconditions.checkNotNull(removeDataConfirmationDialogModule);
            return this;
        }

        /**
         * Throws IllegalStateException when the module was never supplied. A new component, and so
         * a new memoized provider, is created on every call.
         */
        public final RemoveDataConfirmationDialogComponent build() {
            Preconditions.checkBuilderRequirement(removeDataConfirmationDialogModule, RemoveDataConfirmationDialogModule.class);
            RemoveDataConfirmationDialogComponentImpl impl = new RemoveDataConfirmationDialogComponentImpl();
            impl.provideViewModelProvider = DoubleCheck.provider(new RemoveDataConfirmationDialogModule_ProvideViewModelFactory(removeDataConfirmationDialogModule));
            return impl;
        }
    }

    // Keeps only the memoized view model provider; the dialog itself is reached through the module
    // inside the factory.
    public static final class RemoveDataConfirmationDialogComponentImpl implements RemoveDataConfirmationDialogComponent {
        public Provider<RemoveDataConfirmationDialogViewModel> provideViewModelProvider;

        @Override
        public final void inject(RemoveDataConfirmationDialog removeDataConfirmationDialog) {
            removeDataConfirmationDialog.viewModel = provideViewModelProvider.get();
        }
    }
}
