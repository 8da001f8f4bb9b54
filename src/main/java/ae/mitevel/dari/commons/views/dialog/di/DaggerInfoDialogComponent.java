/*
 * Creates the injector for InfoDialog from an InfoDialogModule. The module passes through the
 * builder into a factory, the factory is wrapped so its view model is made once, and inject()
 * writes that view model into the dialog.
 */
package ae.mitevel.dari.commons.views.dialog.di;

import ae.mitevel.dari.commons.views.dialog.InfoDialog;
import ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerInfoDialogComponent {
  private DaggerInfoDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public InfoDialogModule infoDialogModule;
    public Builder infoDialogModule(InfoDialogModule infoDialogModule) {
      this.infoDialogModule = Preconditions.checkNotNull(infoDialogModule);
      return this;
    }


    public InfoDialogComponent build() {
      // build() needs infoDialogModule(...) to be called first; otherwise it throws
      // IllegalStateException naming InfoDialogModule.
      Preconditions.checkBuilderRequirement(infoDialogModule, InfoDialogModule.class);
      InfoDialogComponentImpl infoDialogComponentImpl = new InfoDialogComponentImpl();
      infoDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new InfoDialogModule_ProvideViewModelFactory(infoDialogModule));
      return infoDialogComponentImpl;
    }
  }

  public static final class InfoDialogComponentImpl implements InfoDialogComponent {
    public Provider<InfoDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(InfoDialog infoDialog) {
      // Repeated calls on one component assign the same cached view model to each dialog passed
      // in.
      infoDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
