/*
 * Wires the switch-user dialog. The builder needs a SwitchUserModule and a CoreComponent. build
 * turns them into a view model provider backed by the module and by a LoginRepo taken from the
 * core component, and inject writes that provider's view model into the dialog.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserDialog;
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSwitchUserComponent {

  public static Builder builder() {
      return new Builder();
  }

  public static final class Builder {
    public SwitchUserModule switchUserModule;

    public CoreComponent coreComponent;

      /**
       * A null argument fails right away with a NullPointerException from checkNotNull.
       */
      public Builder switchUserModule(SwitchUserModule switchUserModule) {
          this.switchUserModule = Preconditions.checkNotNull(switchUserModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    /**
     * Throws IllegalStateException when either setter was not called before build.
     */
    public final SwitchUserComponent build() {
      Preconditions.checkBuilderRequirement(switchUserModule, SwitchUserModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      SwitchUserComponentImpl impl = new SwitchUserComponentImpl();
      impl.provideViewModelProvider = new SwitchUserModule_ProvideViewModelFactory(switchUserModule,
          new SwitchUserComponentImpl.LoginRepoProvider(coreComponent));
      return impl;
    }
  }

  public static final class SwitchUserComponentImpl implements SwitchUserComponent {
    /**
     * A raw Provider, so inject casts its result to SwitchUserViewModel.
     */
    public Provider provideViewModelProvider;

    @Override
    public final void inject(SwitchUserDialog dialog) {
      // The view model comes from provideViewModelProvider on each inject call.
      dialog.viewModel = (SwitchUserViewModel) provideViewModelProvider.get();
    }

    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        // Asks the core component on every get, and a null repo fails the component check.
        LoginRepo loginRepo = coreComponent.loginRepo();
        Preconditions.checkNotNullFromComponent(loginRepo);
        return loginRepo;
      }
    }
  }
}
