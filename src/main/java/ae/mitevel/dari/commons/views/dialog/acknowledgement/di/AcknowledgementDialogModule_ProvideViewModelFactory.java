package ae.mitevel.dari.commons.views.dialog.acknowledgement.di;

import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the acknowledgement dialog view model, scoped to the dialog held by the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcknowledgementDialogModule_ProvideViewModelFactory implements Factory<AcknowledgementDialogViewModel> {
  public final AcknowledgementDialogModule module;

  public AcknowledgementDialogModule_ProvideViewModelFactory(AcknowledgementDialogModule module) {
    this.module = module;
  }

  @Override
  public AcknowledgementDialogViewModel get() {
    // A new factory on every call. It is used only when the dialog has no stored instance yet.
    AcknowledgementDialogModule$provideViewModel$$inlined$viewModel$1 factory =
        new AcknowledgementDialogModule$provideViewModel$$inlined$viewModel$1();
    // The same dialog owner gets back its existing view model rather than a new one.
    AcknowledgementDialogViewModel viewModel =
        new ViewModelProvider(module.dialog, factory).get(AcknowledgementDialogViewModel.class);
    // Throws if the result is null.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
