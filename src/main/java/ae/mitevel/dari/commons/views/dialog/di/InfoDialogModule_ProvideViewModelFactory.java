/*
 * Produces an InfoDialogViewModel on each get() call by delegating to the InfoDialogModule kept in
 * its final field.
 */
package ae.mitevel.dari.commons.views.dialog.di;

import ae.mitevel.dari.commons.views.dialog.InfoDialogViewModel;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoDialogModule_ProvideViewModelFactory implements Factory<InfoDialogViewModel> {
  public final InfoDialogModule module;

  public InfoDialogModule_ProvideViewModelFactory(InfoDialogModule module) {
    this.module = module;
  }

  /**
   * The null check turns a null from the module into a NullPointerException at the injection
   * point, instead of leaving InfoDialog with no view model.
   */
  @Override
  public InfoDialogViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
