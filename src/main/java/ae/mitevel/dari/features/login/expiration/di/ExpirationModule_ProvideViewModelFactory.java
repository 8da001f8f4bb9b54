/*
 * Produces an ExpirationViewModel on demand. It asks an AndroidX ViewModelProvider scoped to the
 * module's fragment, handing it a factory built from the module.
 */
package ae.mitevel.dari.features.login.expiration.di;

import ae.mitevel.dari.features.login.expiration.ExpirationViewModel;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExpirationModule_ProvideViewModelFactory implements Factory<ExpirationViewModel> {
  public final ExpirationModule module;

  public ExpirationModule_ProvideViewModelFactory(ExpirationModule module) {
    this.module = module;
  }

  @Override
  public final ExpirationViewModel get() {
    ExpirationModule module = this.module;
    // The module's view model factory
    ExpirationViewModelFactory factory = new ExpirationViewModelFactory(module);
    // ViewModelProvider returns the view model already held in the fragment's ViewModelStore. It
    // calls the factory only when none exists, so repeated calls for the same fragment yield the
    // same instance.
    ExpirationViewModel model = new ViewModelProvider(module.getFragment(), factory)
        .get(ExpirationViewModel.class);
    // Throws NullPointerException if a null view model came back.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
