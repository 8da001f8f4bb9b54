/*
 * Provides the component that injects DownloadAndViewUnitDialog. The builder stores the required
 * DownloadAndViewUnitDialogModule, and build() checks that it is present and installs a caching
 * provider made from the module's factory. inject() then copies the provider's view model into the
 * dialog's viewModel field.
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.di;

import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialog;
import ae.mitevel.dari.commons.views.dialog.downloadandviewdialog.DownloadAndViewUnitDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDownloadAndViewUnitDialogComponent {
  private DaggerDownloadAndViewUnitDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public DownloadAndViewUnitDialogModule downloadAndViewUnitDialogModule;
    public Builder downloadAndViewUnitDialogModule(DownloadAndViewUnitDialogModule downloadAndViewUnitDialogModule) {
      // Passing null throws NullPointerException here instead of putting the failure off until
      // build().
      this.downloadAndViewUnitDialogModule = Preconditions.checkNotNull(downloadAndViewUnitDialogModule);
      return this;
    }


    public DownloadAndViewUnitDialogComponent build() {
      Preconditions.checkBuilderRequirement(downloadAndViewUnitDialogModule, DownloadAndViewUnitDialogModule.class);
      DownloadAndViewUnitDialogComponentImpl downloadAndViewUnitDialogComponentImpl = new DownloadAndViewUnitDialogComponentImpl();
      // Wrapping in DoubleCheck means the module is asked for a view model only on the first
      // inject through this component; later calls return the stored one.
      downloadAndViewUnitDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new DownloadAndViewUnitDialogModule_ProvideViewModelFactory(downloadAndViewUnitDialogModule));
      return downloadAndViewUnitDialogComponentImpl;
    }
  }

  /**
   * Holds the provider that build() assigns; inject() relies on it being set first.
   */
  public static final class DownloadAndViewUnitDialogComponentImpl implements DownloadAndViewUnitDialogComponent {
    public Provider<DownloadAndViewUnitDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(DownloadAndViewUnitDialog downloadAndViewUnitDialog) {
      downloadAndViewUnitDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
