/*
 * Obtains the EtisalatBannerDialogViewModel through Android's ViewModelProvider, using the dialog
 * returned by the module as the store owner and a dedicated factory for creation.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat.di;

import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EtisalatBannerDialogModule_ProvideViewModelFactory implements Factory<EtisalatBannerDialogViewModel> {
  public final EtisalatBannerDialogModule module;

  public EtisalatBannerDialogModule_ProvideViewModelFactory(EtisalatBannerDialogModule module) {
    this.module = module;
  }

  /**
   * ViewModelProvider.get returns the view model already held in the dialog's ViewModelStore for
   * this class. It calls EtisalatBannerDialogViewModelFactory only when none exists, so repeated
   * calls for the same dialog yield the same object.
   */
  @Override
  public EtisalatBannerDialogViewModel get() {
    // The view model is scoped to the dialog that owns the module
    EtisalatBannerDialogViewModel model = new ViewModelProvider(module.getDialog(),
        new EtisalatBannerDialogViewModelFactory()).get(EtisalatBannerDialogViewModel.class);
    return Preconditions.checkNotNullFromProvides(model);
  }
}
