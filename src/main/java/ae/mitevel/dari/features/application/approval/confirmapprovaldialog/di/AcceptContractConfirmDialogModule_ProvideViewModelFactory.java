/*
 * Returns the accept-contract confirmation dialog's ViewModel from the ViewModel store of the
 * dialog held by the module. The same instance comes back for as long as that store keeps it.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di;

import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AcceptContractConfirmDialogModule_ProvideViewModelFactory implements Factory<AcceptContractConfirmDialogViewModel> {
    public final AcceptContractConfirmDialogModule module;

    public AcceptContractConfirmDialogModule_ProvideViewModelFactory(AcceptContractConfirmDialogModule module) {
        this.module = module;
    }

    @Override
    public final AcceptContractConfirmDialogViewModel get() {
        // Factory generated for the module's inline viewModel delegate
        AcceptContractConfirmDialogViewModelFactory factory = new AcceptContractConfirmDialogViewModelFactory();
        // The factory built above is consulted only when the dialog's store holds no
        // AcceptContractConfirmDialogViewModel yet; otherwise the stored instance is returned.
        AcceptContractConfirmDialogViewModel viewModel = new ViewModelProvider(module.dialog, factory).get(AcceptContractConfirmDialogViewModel.class);
        // A null ViewModel is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
