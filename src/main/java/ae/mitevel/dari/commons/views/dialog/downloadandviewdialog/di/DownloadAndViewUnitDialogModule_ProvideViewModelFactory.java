package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di;

import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadAndViewUnitDialogModule_ProvideViewModelFactory implements Factory<DownloadAndViewUnitDialogViewModel> {
  public final DownloadAndViewUnitDialogModule module;

  public DownloadAndViewUnitDialogModule_ProvideViewModelFactory(
      DownloadAndViewUnitDialogModule module) {
    this.module = module;
  }

  /**
   * Later calls for the same dialog get the instance the provider already holds, not a new one.
   */
  @Override
  public DownloadAndViewUnitDialogViewModel get() {
    // The view model is scoped to the dialog that owns the module
    DownloadAndViewUnitDialogViewModel model = new ViewModelProvider(module.dialog,
        new DownloadAndViewUnitDialogModule$provideViewModel$$inlined$viewModel$1()).get(DownloadAndViewUnitDialogViewModel.class);
    // Turns a null result into an immediate exception, so injection fails at the source instead of
    // later in the dialog.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
