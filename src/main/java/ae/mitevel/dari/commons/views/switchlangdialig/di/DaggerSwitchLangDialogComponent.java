/*
 * Builds the graph that sets a SwitchLangDialog's view model. The Builder needs one
 * SwitchLangDialogModule, and build wraps the module's view model factory in a caching provider.
 * inject assigns that provider's value to the dialog's field, so the view model is made on the
 * first inject only, and repeated injects through one component share it.
 */
package ae.mitevel.dari.commons.views.switchlangdialig.di;

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialog;
import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSwitchLangDialogComponent {
  private DaggerSwitchLangDialogComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public SwitchLangDialogModule switchLangDialogModule;
    public Builder switchLangDialogModule(SwitchLangDialogModule switchLangDialogModule) {
      // A null module fails here with a NullPointerException instead of later inside build.
      this.switchLangDialogModule = Preconditions.checkNotNull(switchLangDialogModule);
      return this;
    }


    public final SwitchLangDialogComponent build() {
      // Throws an IllegalStateException if the module setter was never called.
      Preconditions.checkBuilderRequirement(switchLangDialogModule, SwitchLangDialogModule.class);
      SwitchLangDialogComponentImpl switchLangDialogComponentImpl = new SwitchLangDialogComponentImpl();
      switchLangDialogComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SwitchLangDialogModule_ProvideViewModelFactory(switchLangDialogModule));
      return switchLangDialogComponentImpl;
    }
  }

  public static final class SwitchLangDialogComponentImpl implements SwitchLangDialogComponent {

    public Provider<SwitchLangDialogViewModel> provideViewModelProvider;

    @Override
    public final void inject(SwitchLangDialog switchLangDialog) {
      switchLangDialog.viewModel = provideViewModelProvider.get();
    }
  }
}
