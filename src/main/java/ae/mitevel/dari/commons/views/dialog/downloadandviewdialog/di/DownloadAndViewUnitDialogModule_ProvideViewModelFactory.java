/*
 * Gives the component a Factory for DownloadAndViewUnitDialogViewModel that asks its stored module
 * for an instance on every get().
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di;

import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialogViewModel;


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
   * The result passes through a null check, so a module returning null causes a
   * NullPointerException here rather than an unset field in the dialog.
   */
  @Override
  public DownloadAndViewUnitDialogViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
