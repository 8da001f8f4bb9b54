/*
 * Supplies the dialog's view model to Dagger. Each get() asks a ViewModelProvider scoped to the
 * module's dialog for the view model class. A ContractClosureOptionsDialogViewModelFactory builds
 * it only when the dialog's store has none yet.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di;

import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractClosureOptionsDialogModule_ProvideViewModelFactory implements Factory<ContractClosureOptionsDialogViewModel> {
  public final ContractClosureOptionsDialogModule module;

  public ContractClosureOptionsDialogModule_ProvideViewModelFactory(
      ContractClosureOptionsDialogModule module) {
    this.module = module;
  }

  @Override
  public ContractClosureOptionsDialogViewModel get() {
    ContractClosureOptionsDialogViewModel viewModel = new ViewModelProvider(module.dialog,
        new ContractClosureOptionsDialogViewModelFactory())
        .get(ContractClosureOptionsDialogViewModel.class);
    // Throws if the provider handed back null, so the injected field is never null.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
