/*
 * Builds the dependency graph for the UAE Pass error screen. A Builder takes a core component and
 * the error module, and build() checks that both are set. The module's view model factory then
 * receives a provider that fetches the login repo from the core component on demand. The factory
 * sits behind DoubleCheck, so inject() assigns the same view model to every fragment injected by
 * one component instance.
 */
package ae.mitevel.dari.features.login.uaepass.error.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorFragment;
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerUAEPassErrorComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters throw NullPointerException on null. A value that was never set surfaces in build() as
   * IllegalStateException, with the module checked before the core component.
   */
  public static final class Builder {
    public CoreComponent coreComponent;

    public UAEPassErrorModule uAEPassErrorModule;

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder uAEPassErrorModule(UAEPassErrorModule uAEPassErrorModule) {
      this.uAEPassErrorModule = Preconditions.checkNotNull(uAEPassErrorModule);
      return this;
    }

    public final UAEPassErrorComponent build() {
      Preconditions.checkBuilderRequirement(uAEPassErrorModule, UAEPassErrorModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      UAEPassErrorComponentImpl impl = new UAEPassErrorComponentImpl();
      UAEPassErrorComponentImpl.LoginRepoProvider loginRepoProvider = new UAEPassErrorComponentImpl.LoginRepoProvider(coreComponent);
      // No login repo is requested here; it is fetched only when the view model is first created.
      impl.provideViewModelProvider = DoubleCheck.provider(new UAEPassErrorModule_ProvideViewModelFactory(uAEPassErrorModule, loginRepoProvider));
      return impl;
    }
  }

  public static final class UAEPassErrorComponentImpl implements UAEPassErrorComponent {
    public Provider<LoginRepo> loginRepoProvider;

    public Provider<UAEPassErrorViewModel> provideViewModelProvider;

    @Override
    public final void inject(UAEPassErrorFragment fragment) {
      // The first call builds the view model, and later calls return the cached one.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        // The repo is requested again on each get(), and a null from loginRepo() throws
        // NullPointerException.
        LoginRepo repo = coreComponent.loginRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
