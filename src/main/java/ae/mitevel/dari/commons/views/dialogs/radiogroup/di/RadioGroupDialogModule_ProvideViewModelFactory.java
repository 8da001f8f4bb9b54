/*
 * Supplies the radio-group dialog's view model from an AndroidX ViewModelProvider keyed to the
 * dialog held by the module. Each get builds a RadioGroupDialogViewModelFactory from the module
 * and asks the provider for the view model class.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup.di;

import ae.mitevel.dari.commons.views.dialogs.radiogroup.RadioGroupDialogViewModel;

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
public final class RadioGroupDialogModule_ProvideViewModelFactory implements Factory<RadioGroupDialogViewModel> {
  public final RadioGroupDialogModule module;

  public RadioGroupDialogModule_ProvideViewModelFactory(RadioGroupDialogModule module) {
    this.module = module;
  }

  // Returns the ViewModel held in module.getDialog()'s ViewModelStore. The factory built from the
  // module runs only when the store has none yet.
  @Override
  public final RadioGroupDialogViewModel get() {
    RadioGroupDialogModule module = this.module;
    // The factory is given the whole module, so any input it needs must come from there.
    RadioGroupDialogViewModelFactory factory = new RadioGroupDialogViewModelFactory(module);
    // ViewModelProvider keys by class, so the store holds at most one RadioGroupDialogViewModel,
    // and repeated gets on the same store return that one.
    RadioGroupDialogViewModel model = new ViewModelProvider(module.getDialog(), factory)
        .get(RadioGroupDialogViewModel.class);
    // Throws NullPointerException if the lookup returned null.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
