/*
 * Adapts the module's provideViewModel method to Dagger's Factory interface. The component builds
 * one with its module and calls get, which delegates to that method and turns a null result into a
 * NullPointerException via checkNotNullFromProvides.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter.di;

import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialogViewModel;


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
public final class HappinessMeterDialogModule_ProvideViewModelFactory implements Factory<HappinessMetterDialogViewModel> {
  // Kept for the factory's whole life; get does no caching itself, so each call reaches the module
  // again.
  public final HappinessMeterDialogModule module;

  public HappinessMeterDialogModule_ProvideViewModelFactory(HappinessMeterDialogModule module) {
    this.module = module;
  }

  @Override
  public final HappinessMetterDialogViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
