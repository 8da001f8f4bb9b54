/*
 * Produces the RemoveDataConfirmationDialogViewModel by creating a view model factory and passing
 * it to a ViewModelProvider scoped to the module's dialog. Because lookups go through the dialog's
 * store, a view model already held there for this class is reused and the factory only runs when
 * none exists.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog.di;

import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel;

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
public final class RemoveDataConfirmationDialogModule_ProvideViewModelFactory implements Factory<RemoveDataConfirmationDialogViewModel> {
    // Set once by the constructor; the component builder guarantees it is non-null.
    public final RemoveDataConfirmationDialogModule module;

    public RemoveDataConfirmationDialogModule_ProvideViewModelFactory(
        RemoveDataConfirmationDialogModule module) {
        this.module = module;
    }

    @Override
    public final RemoveDataConfirmationDialogViewModel get() {
        RemoveDataConfirmationDialogViewModelFactory factory = new RemoveDataConfirmationDialogViewModelFactory();
        RemoveDataConfirmationDialogViewModel viewModel = new ViewModelProvider(module.dialog, factory)
                .get(RemoveDataConfirmationDialogViewModel.class);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
