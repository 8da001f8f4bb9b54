/*
 * Supplies the appendix screen's view model to the injection graph by asking an AndroidX
 * ViewModelProvider, scoped to the module's fragment, for an AddAppendixViewModel built through
 * AddAppendixViewModelFactory.
 */
package ae.mitevel.dari.features.application.base.addapendix.di;

import ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAppendixModule_ProvideViewModelFactory implements Factory<AddAppendixViewModel> {
  public final AddAppendixModule module;

  public AddAppendixModule_ProvideViewModelFactory(AddAppendixModule module) {
    this.module = module;
  }

  @Override
  public AddAppendixViewModel get() {
    // The module's view model factory
    AddAppendixViewModelFactory factory = new AddAppendixViewModelFactory(module);
    // ViewModelProvider returns the instance already held by the fragment's view model store when
    // one exists, so the factory only builds a new one the first time.
    AddAppendixViewModel viewModel = new ViewModelProvider(module.fragment, factory).get(AddAppendixViewModel.class);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
