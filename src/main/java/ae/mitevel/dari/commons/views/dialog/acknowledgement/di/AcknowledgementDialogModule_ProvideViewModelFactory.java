/*
 * Adapts the dialog module's provideViewModel into a Factory: each get calls the module again and
 * rejects a null result with an exception. Caching is left to whatever wraps this factory, and
 * DaggerAcknowledgementDialogComponent wraps it in DoubleCheck.
 */
package ae.mitevel.dari.commons.views.dialog.acknowledgement.di;

import ae.mitevel.dari.commons.views.dialog.acknowledgement.AcknowledgementDialogViewModel;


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
public final class AcknowledgementDialogModule_ProvideViewModelFactory implements Factory<AcknowledgementDialogViewModel> {
  // The module instance the builder supplied, shared by every get.
  public final AcknowledgementDialogModule module;

  public AcknowledgementDialogModule_ProvideViewModelFactory(AcknowledgementDialogModule module) {
    this.module = module;
  }

  @Override
  public AcknowledgementDialogViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
  }
}
