/*
 * Supplies the select-primary-contact view model by asking Android's ViewModelProvider, with the
 * module's fragment as owner, and passing a factory built from the module. The result must pass a
 * non-null check before Dagger hands it on.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact.di;

import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactViewModel;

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
public final class SelectContactModule_ProvideViewModelFactory implements Factory<SelectPrimaryContactViewModel> {
  public final SelectContactModule module;

  public SelectContactModule_ProvideViewModelFactory(SelectContactModule module) {
    this.module = module;
  }

  @Override
  public final SelectPrimaryContactViewModel get() {
    // The view model is scoped to the module's fragment
    SelectPrimaryContactViewModelFactory factory = new SelectPrimaryContactViewModelFactory(module);
    // If the owner's store already holds a SelectPrimaryContactViewModel, that instance is
    // returned and the factory is not called; otherwise the factory creates one and the store
    // keeps it.
    SelectPrimaryContactViewModel viewModel = new ViewModelProvider(module.getFragment(), factory)
        .get(SelectPrimaryContactViewModel.class);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
