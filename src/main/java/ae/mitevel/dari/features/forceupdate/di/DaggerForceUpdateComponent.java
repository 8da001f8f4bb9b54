/*
 * Builds the force-update injection component. The Builder takes a required ForceUpdateModule, and
 * build wraps the module's view-model factory in a caching provider. inject then uses that
 * provider to fill a dialog's viewModel field.
 */
package ae.mitevel.dari.features.forceupdate.di;

import ae.mitevel.dari.features.forceupdate.ForceUpdateConfirmDialog;
import ae.mitevel.dari.features.forceupdate.ForceUpdateDialogViewModel;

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
public final class DaggerForceUpdateComponent {
  private DaggerForceUpdateComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class ForceUpdateComponentImpl implements ForceUpdateComponent {
    public Provider<ForceUpdateDialogViewModel> provideViewModelProvider;

    @Override
    public final void inject(ForceUpdateConfirmDialog dialog) {
      // DoubleCheck caches the first result, so every inject on the same component instance
      // assigns the same view model object.
      dialog.viewModel = provideViewModelProvider.get();
    }
  }

  public static final class Builder {
    public ForceUpdateModule forceUpdateModule;

    private Builder() {
    }

    public Builder forceUpdateModule(ForceUpdateModule forceUpdateModule) {
      // Passing a null module throws NullPointerException here.
      this.forceUpdateModule = Preconditions.checkNotNull(forceUpdateModule);
      return this;
    }

    public final ForceUpdateComponent build() {
      // Calling build without first setting forceUpdateModule throws IllegalStateException.
      Preconditions.checkBuilderRequirement(forceUpdateModule, ForceUpdateModule.class);
      ForceUpdateComponentImpl component = new ForceUpdateComponentImpl();
      component.provideViewModelProvider = DoubleCheck.provider(new ForceUpdateModule_ProvideViewModelFactory(forceUpdateModule));
      return component;
    }
  }
}
