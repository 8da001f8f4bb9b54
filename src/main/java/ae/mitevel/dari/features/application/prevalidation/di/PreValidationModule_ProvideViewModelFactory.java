/*
 * Dagger factory that produces the prevalidation view model from a PreValidationModule. get
 * delegates each call to the static provideViewModel. That method asks a ViewModelProvider scoped
 * to the module's fragment, so an existing model in that fragment's store is returned; otherwise
 * PreValidationViewModelFactory creates one.
 */
package ae.mitevel.dari.features.application.prevalidation.di;

import ae.mitevel.dari.features.application.prevalidation.PreValidationViewModel;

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
    "KotlinInternalInJava"
})
public final class PreValidationModule_ProvideViewModelFactory implements Factory<PreValidationViewModel> {
  public final PreValidationModule module;

  public PreValidationModule_ProvideViewModelFactory(PreValidationModule module) {
    this.module = module;
  }

  @Override
  public final PreValidationViewModel get() {
    return provideViewModel(module);
  }

  public static PreValidationViewModel provideViewModel(PreValidationModule instance) {
    // A new factory is made on every call, but it is used only when the fragment's store has no
    // model of this class yet.
    PreValidationViewModelFactory factory = new PreValidationViewModelFactory(instance);
    PreValidationViewModel model = new ViewModelProvider(instance.getFragment(), factory).get(PreValidationViewModel.class);
    // A null model throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(model);
  }
}
