/*
 * Adapts the switch-language module's provider method to Dagger's Factory interface, so the
 * component can wrap it in a caching provider.
 */
package ae.mitevel.dari.commons.views.switchlangdialig.di;

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogViewModel;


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
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
