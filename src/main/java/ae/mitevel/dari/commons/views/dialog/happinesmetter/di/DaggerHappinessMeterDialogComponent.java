/*
 * Wires a HappinessMetterDialog to its view model through Dagger. A caller gets a Builder from
 * builder(), passes a HappinessMeterDialogModule and calls build(), which returns a component
 * whose inject fills the dialog's viewModel field from the module's factory. The module must be
 * set before build, and the view model is made at the first inject, not at build.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter.di;

import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialog;
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerHappinessMeterDialogComponent {
  private DaggerHappinessMeterDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public HappinessMeterDialogModule happinessMeterDialogModule;
    public Builder happinessMeterDialogModule(HappinessMeterDialogModule happinessMeterDialogModule) {
      // Rejects null right away with a NullPointerException, so a bad argument fails at the setter
      // rather than later.
      this.happinessMeterDialogModule = Preconditions.checkNotNull(happinessMeterDialogModule);
      return this;
    }


    public final HappinessMeterDialogComponent build() {
      // Throws IllegalStateException naming HappinessMeterDialogModule when the setter was never
      // called, so a missing module fails here and not at inject.
      Preconditions.checkBuilderRequirement(this.happinessMeterDialogModule, HappinessMeterDialogModule.class);
      HappinessMeterDialogModule happinessMeterDialogModule = this.happinessMeterDialogModule;
      HappinessMeterDialogComponentImpl impl = new HappinessMeterDialogComponentImpl();
      // DoubleCheck memoizes: the factory's get runs once per component, and every later inject
      // through this component receives that same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new HappinessMeterDialogModule_ProvideViewModelFactory(happinessMeterDialogModule));
      return impl;
    }
  }

  public static final class HappinessMeterDialogComponentImpl implements HappinessMeterDialogComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(HappinessMetterDialog fragment) {
      // The raw Provider returns Object, so the cast is needed to fit the typed field.
      fragment.viewModel = (HappinessMetterDialogViewModel) provideViewModelProvider.get();
    }
  }
}
