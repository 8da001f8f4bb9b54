/*
 * Hands out DeactivateEmployeeViewModel objects on demand by calling provideViewModel() on the
 * module passed to its constructor.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee.di;

import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivateEmployeeDialogModule_ProvideViewModelFactory implements Factory<DeactivateEmployeeViewModel> {
  public final DeactivateEmployeeDialogModule module;

  public DeactivateEmployeeDialogModule_ProvideViewModelFactory(
      DeactivateEmployeeDialogModule module) {
    this.module = module;
  }

  /**
   * No caching happens here; the component wraps this factory for that. If provideViewModel()
   * returns null, the call throws NullPointerException instead of returning it.
   */
  @Override
  public DeactivateEmployeeViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
