/*
 * Obtains the properties-validation view model from Android's ViewModelProvider, with the module's
 * fragment as store owner and a factory that is given the module. Dagger's non-null check then
 * guards the result.
 */
package ae.mitevel.dari.commons.views.validation.properties.di;

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel;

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
public final class PropertiesValidationModule_ProvideViewModelFactory implements Factory<PropertiesValidationViewModel> {
  public final PropertiesValidationModule module;

  public PropertiesValidationModule_ProvideViewModelFactory(PropertiesValidationModule module) {
    this.module = module;
  }

  @Override
  public final PropertiesValidationViewModel get() {
    // The view model is scoped to the module's fragment
    PropertiesValidationViewModelFactory factory = new PropertiesValidationViewModelFactory(module);
    // The factory runs only when the owner's store has no PropertiesValidationViewModel yet;
    // otherwise the stored one is returned unchanged.
    PropertiesValidationViewModel viewModel = new ViewModelProvider(module.getFragment(), factory)
        .get(PropertiesValidationViewModel.class);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
