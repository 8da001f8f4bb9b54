package ae.mitevel.dari.commons.views.dialog.di;

import ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoDialogModule_ProvideViewModelFactory implements Factory<InfoDialogViewModel> {
  public final InfoDialogModule module;

  public InfoDialogModule_ProvideViewModelFactory(InfoDialogModule module) {
    this.module = module;
  }

  @Override
  public InfoDialogViewModel get() {
    // The view model is scoped to the dialog that owns the module
    InfoDialogViewModel model = new ViewModelProvider(module.dialog,
        new InfoDialogModule$provideViewModel$$inlined$viewModel$1()).get(InfoDialogViewModel.class);
    // A null view model throws here instead of being handed to the dialog. Repeated calls for the
    // same dialog return the stored instance.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
