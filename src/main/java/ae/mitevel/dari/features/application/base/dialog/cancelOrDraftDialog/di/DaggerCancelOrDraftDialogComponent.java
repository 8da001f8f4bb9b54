/*
 * Builds the component that injects CancelOrDraftDialog. The Builder collects the one required
 * module, build() wraps the view model factory in a memoizing DoubleCheck provider, and inject()
 * copies that provider's value into the dialog's viewModel field. Callers must run builder(), then
 * cancelOrDraftDialogModule(...), then build() before inject can be used.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di;

import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog;
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCancelOrDraftDialogComponent {

    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public CancelOrDraftDialogModule cancelOrDraftDialogModule;

        /**
         * Rejects null at once with NullPointerException, so a bad module is caught here and a
         * forgotten one in build().
         */
        public Builder cancelOrDraftDialogModule(CancelOrDraftDialogModule cancelOrDraftDialogModule) {
            this.cancelOrDraftDialogModule = Preconditions.checkNotNull(cancelOrDraftDialogModule);
            return this;
        }

        /**
         * Throws IllegalStateException if the module setter was never called. Each build() yields
         * a separate component with its own memoized provider, so two components share no cached
         * instance through DoubleCheck, though both resolve through the dialog's store.
         */
        public final CancelOrDraftDialogComponent build() {
            Preconditions.checkBuilderRequirement(cancelOrDraftDialogModule, CancelOrDraftDialogModule.class);
            CancelOrDraftDialogComponentImpl impl = new CancelOrDraftDialogComponentImpl();
            impl.provideViewModelProvider = DoubleCheck.provider(new CancelOrDraftDialogModule_ProvideViewModelFactory(cancelOrDraftDialogModule));
            return impl;
        }
    }

    public static final class CancelOrDraftDialogComponentImpl implements CancelOrDraftDialogComponent {
        public Provider<CancelOrDraftViewModel> provideViewModelProvider;

        @Override
        public final void inject(CancelOrDraftDialog cancelOrDraftDialog) {
            cancelOrDraftDialog.viewModel = provideViewModelProvider.get();
        }
    }
}
