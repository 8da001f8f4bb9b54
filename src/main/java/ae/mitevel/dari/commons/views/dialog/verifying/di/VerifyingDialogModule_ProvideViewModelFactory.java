package ae.mitevel.dari.commons.views.dialog.verifying.di;

import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyingDialogModule_ProvideViewModelFactory implements Factory<VerifyingDialogViewModel> {
  public final VerifyingDialogModule module;

  public VerifyingDialogModule_ProvideViewModelFactory(VerifyingDialogModule module) {
    this.module = module;
  }

  // Returns the ViewModel stored for module.dialog, creating it only when absent. The inlined
  // factory here takes no module argument, so creation cannot depend on module state.
  @Override
  public final VerifyingDialogViewModel get() {
    VerifyingDialogModule module = this.module;
    VerifyingDialogModule$provideViewModel$$inlined$viewModel$1 factory = new VerifyingDialogModule$provideViewModel$$inlined$viewModel$1();
    VerifyingDialogViewModel model = new ViewModelProvider(module.dialog, factory)
        .get(VerifyingDialogViewModel.class);
    // Throws NullPointerException rather than injecting null.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
