/*
 * Supplies ConfirmDialogViewModel instances to the dialog's injector by passing each get() call on
 * to the module it holds.
 */
package ae.mitevel.dari.commons.views.dialog.confirm.di;

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialogViewModel;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmDialogModule_ProvideViewModelFactory implements Factory<ConfirmDialogViewModel> {
  public final ConfirmDialogModule module;

  public ConfirmDialogModule_ProvideViewModelFactory(ConfirmDialogModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so this factory does no caching of its own. A null from the
   * module ends in a NullPointerException rather than a null view model reaching the dialog.
   */
  @Override
  public ConfirmDialogViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
