package ae.mitevel.dari.commons.views.dialog.confirm.di;

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmDialogModule_ProvideViewModelFactory implements Factory<ConfirmDialogViewModel> {
  public final ConfirmDialogModule module;

  public ConfirmDialogModule_ProvideViewModelFactory(ConfirmDialogModule module) {
    this.module = module;
  }

  @Override
  public ConfirmDialogViewModel get() {
    // The view model is scoped to the dialog that owns the module
    ConfirmDialogViewModel model = new ViewModelProvider(module.dialog,
        new ConfirmDialogModule$provideViewModel$$inlined$viewModel$1()).get(ConfirmDialogViewModel.class);
    // A null from the provider throws here rather than reaching the injected field. Asking again
    // for the same dialog returns the view model already stored there.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
