/*
 * Produces the SuccessViewModel for the module's fragment. It asks Android's ViewModelProvider for
 * it, using a SuccessViewModelFactory built from the same module.
 */
package ae.mitevel.dari.features.login.success.di;

import ae.mitevel.dari.features.login.success.SuccessViewModel;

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
public final class SuccessModule_ProvideViewModelFactory implements Factory<SuccessViewModel> {
  // Holds the module that supplies both the fragment and the creation factory.
  public final SuccessModule module;

  public SuccessModule_ProvideViewModelFactory(SuccessModule module) {
    this.module = module;
  }

  @Override
  public SuccessViewModel get() {
    // ViewModelProvider returns the model already stored for this fragment and class if one
    // exists. Otherwise it creates one with the factory, so repeated calls within the fragment's
    // lifetime share one instance.
    SuccessModule module = this.module;
    // View model scoped to the module's fragment, built by the module's factory
    SuccessViewModel model = new ViewModelProvider(module.getFragment(),
        new SuccessViewModelFactory(module)).get(SuccessViewModel.class);
    // A null model throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
