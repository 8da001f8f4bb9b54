package ae.mitevel.dari.commons.views.switchlangdialig.di;

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchLangDialogModule_ProvideViewModelFactory implements Factory<SwitchLangDialogViewModel> {
  public final SwitchLangDialogModule module;

  public SwitchLangDialogModule_ProvideViewModelFactory(SwitchLangDialogModule module) {
    this.module = module;
  }

  @Override
  public final SwitchLangDialogViewModel get() {
    // The view model is scoped to the module's dialog
    SwitchLangDialogModule$provideViewModel$$inlined$viewModel$1 factory = new SwitchLangDialogModule$provideViewModel$$inlined$viewModel$1();
    // An instance already in the dialog's store for this class is reused. The factory creates one
    // only on first request.
    SwitchLangDialogViewModel viewModel = new ViewModelProvider(module.dialog, factory)
        .get(SwitchLangDialogViewModel.class);
    // A null result throws NullPointerException rather than being assigned.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
