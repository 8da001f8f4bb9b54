/*
 * Assembles the injector for EtisalatBannerDialog. An EtisalatBannerDialogModule given to the
 * builder feeds a factory, build() wraps that factory so it runs at most once per component, and
 * inject() stores the result in the dialog's viewModel field. The module must be supplied before
 * build() is called.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat.di;

import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialog;
import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEtisalatDialogBannerComponent {
  private DaggerEtisalatDialogBannerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public EtisalatBannerDialogModule etisalatBannerDialogModule;
    public Builder etisalatBannerDialogModule(EtisalatBannerDialogModule etisalatBannerDialogModule) {
      this.etisalatBannerDialogModule = Preconditions.checkNotNull(etisalatBannerDialogModule);
      return this;
    }


    public EtisalatDialogBannerComponent build() {
      // Throws IllegalStateException if etisalatBannerDialogModule(...) was skipped.
      Preconditions.checkBuilderRequirement(etisalatBannerDialogModule, EtisalatBannerDialogModule.class);
      EtisalatDialogBannerComponentImpl etisalatDialogBannerComponentImpl = new EtisalatDialogBannerComponentImpl();
      // This factory reads the dialog from the module, so the cached view model belongs to
      // whichever dialog that module was made with.
      etisalatDialogBannerComponentImpl.provideViewModelProvider = DoubleCheck.provider(new EtisalatBannerDialogModule_ProvideViewModelFactory(etisalatBannerDialogModule));
      return etisalatDialogBannerComponentImpl;
    }
  }

  public static final class EtisalatDialogBannerComponentImpl implements EtisalatDialogBannerComponent {
    public Provider<EtisalatBannerDialogViewModel> provideViewModelProvider;

    @Override
    public void inject(EtisalatBannerDialog etisalatBannerDialog) {
      etisalatBannerDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
