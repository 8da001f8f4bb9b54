/*
 * Supplies the acknowledgement dialog's ViewModel through a ViewModelProvider scoped to the
 * module's dialog. The instance is therefore held in that dialog's ViewModel store and is not
 * built anew on every call.
 */
package ae.mitevel.dari.features.application.approval.acknowledgementterminate.di;

import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TerminateContractAcknowledgementModule_ProvideViewModelFactory implements Factory<TerminateContractAcknowledgementViewModel> {
    public final TerminateContractAcknowledgementModule module;

    public TerminateContractAcknowledgementModule_ProvideViewModelFactory(
            TerminateContractAcknowledgementModule module) {
        this.module = module;
    }

    @Override
    public final TerminateContractAcknowledgementViewModel get() {
        // Factory generated for the module's inline viewModel delegate
        TerminateContractAcknowledgementViewModelFactory factory = new TerminateContractAcknowledgementViewModelFactory();
        // ViewModelProvider returns the instance already kept in the dialog's store for this class
        // if there is one. The factory created above is only used when the store has none, as on
        // the first request.
        TerminateContractAcknowledgementViewModel viewModel = new ViewModelProvider(module.dialog, factory).get(TerminateContractAcknowledgementViewModel.class);
        // A null result becomes a NullPointerException here and never reaches the injected field.
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
