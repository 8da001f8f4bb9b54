/*
 * Produces the termination-date view model through Android's ViewModelProvider. The module's
 * dialog is the store owner, and the factory takes no module arguments. The value is null-checked
 * before Dagger returns it.
 */
package ae.mitevel.dari.commons.views.terminationdate.di;

import ae.mitevel.dari.commons.views.terminationdate.TerminationDateDialogViewModel;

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
public final class TerminationDateDialogModule_ProvideViewModelFactory implements Factory<TerminationDateDialogViewModel> {
  public final TerminationDateDialogModule module;

  public TerminationDateDialogModule_ProvideViewModelFactory(
      TerminationDateDialogModule module) {
    this.module = module;
  }

  @Override
  public final TerminationDateDialogViewModel get() {
    // The view model is scoped to the module's dialog
    TerminationDateViewModelFactory factory = new TerminationDateViewModelFactory();
    // A second call with the same owner returns the instance already kept in that owner's store,
    // so the new factory object is used only when no instance exists yet.
    TerminationDateDialogViewModel viewModel = new ViewModelProvider(module.getDialog(), factory)
        .get(TerminationDateDialogViewModel.class);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
