/*
 * Produces the terminate-contract confirmation dialog's ViewModel by asking a ViewModelProvider
 * bound to the module's dialog. The instance is therefore stored with, and reused from, that
 * dialog's ViewModel store.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate.di;

import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TerminateContractConfirmDialogModule_ProvideViewModelFactory implements Factory<TerminateContractConfirmDialogViewModel> {
    /**
     * This holds the dialog that scopes the ViewModel; get() reads module.dialog on every call.
     */
    public final TerminateContractConfirmDialogModule module;

    public TerminateContractConfirmDialogModule_ProvideViewModelFactory(
            TerminateContractConfirmDialogModule module) {
        this.module = module;
    }

    @Override
    public final TerminateContractConfirmDialogViewModel get() {
        // Factory generated for the module's inline viewModel delegate
        TerminateContractConfirmDialogViewModelFactory factory = new TerminateContractConfirmDialogViewModelFactory();
        // The store already tied to the dialog wins. The new factory only creates a
        // TerminateContractConfirmDialogViewModel when none is stored for this class.
        TerminateContractConfirmDialogViewModel viewModel = new ViewModelProvider(module.dialog, factory).get(TerminateContractConfirmDialogViewModel.class);
        // This guarantees a non-null value to the caller and throws otherwise.
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
