package ae.mitevel.dari.features.payment.dialog.ccv.di;

import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CVVDialogModule_ProvideViewModelFactory implements Factory<CVVDialogViewModel> {
  public final CVVDialogModule module;

  public CVVDialogModule_ProvideViewModelFactory(CVVDialogModule module) {
    this.module = module;
  }

  /**
   * The factory receives the module and is consulted only when module.dialog's store lacks a
   * CVVDialogViewModel.
   */
  @Override
  public CVVDialogViewModel get() {
    // Factory generated for the module's inlined viewModel delegate
    CVVDialogModule$provideViewModel$$inlined$viewModel$1 factory =
        new CVVDialogModule$provideViewModel$$inlined$viewModel$1(module);
    CVVDialogViewModel viewModel = new ViewModelProvider(module.dialog, factory)
        .get(CVVDialogViewModel.class);
    // A null view model throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
