/*
 * Exposes VerifyingDialogModule.provideViewModel as a Dagger Factory. get calls the module each
 * time and throws NullPointerException if the module hands back null.
 */
package ae.mitevel.dari.commons.views.dialog.verifying.di;

import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialogViewModel;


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
  // Caching happens in the component's DoubleCheck wrapper, not here.
  public final VerifyingDialogModule module;

  public VerifyingDialogModule_ProvideViewModelFactory(VerifyingDialogModule module) {
    this.module = module;
  }

  @Override
  public final VerifyingDialogViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
