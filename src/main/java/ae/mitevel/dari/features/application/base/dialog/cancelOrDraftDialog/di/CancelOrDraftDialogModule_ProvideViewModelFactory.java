/*
 * Supplies the CancelOrDraftViewModel for injection by asking a ViewModelProvider bound to the
 * module's dialog, so the instance lives in that dialog's view model store instead of being built
 * fresh on every call. The owning component wraps this factory in DoubleCheck, so get normally
 * runs once per component.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di;

import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CancelOrDraftDialogModule_ProvideViewModelFactory implements Factory<CancelOrDraftViewModel> {
    // Non-null when created through the component builder, which rejects a null module; its dialog
    // serves as the view model store owner.
    public final CancelOrDraftDialogModule module;

    public CancelOrDraftDialogModule_ProvideViewModelFactory(CancelOrDraftDialogModule module) {
        this.module = module;
    }

    @Override
    public final CancelOrDraftViewModel get() {
        CancelOrDraftViewModelFactory factory = new CancelOrDraftViewModelFactory();
        CancelOrDraftViewModel viewModel = new ViewModelProvider(module.dialog, factory)
                .get(CancelOrDraftViewModel.class);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
