/*
 * Supplies FragmentResetPassword with its view model. The builder needs a ResetPasswordModule and
 * a CoreComponent. build() wraps a module-based factory in a DoubleCheck and passes it login, auth
 * and user repository lookups, all read from that one core component. inject assigns the memoized
 * view model to the fragment, so build() must complete before any injection.
 */
package ae.mitevel.dari.features.login.resetpassword.password.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.AuthRepo;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.features.login.resetpassword.password.FragmentResetPassword;
import ae.mitevel.dari.features.login.resetpassword.password.ResetPasswordViewModel;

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
public final class DaggerResetPasswordComponent {

  public static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    public Provider<AuthRepo> authRepoProvider;

    public Provider<LoginRepo> loginRepoProvider;

    public Provider<ResetPasswordViewModel> provideViewModelProvider;

    public Provider<UserRepo> userRepoProvider;

    @Override
    public void inject(FragmentResetPassword fragmentResetPassword) {
      // The first inject creates the view model; later injects from this component reuse the same
      // instance.
      fragmentResetPassword.viewModel = provideViewModelProvider.get();
    }

    /**
     * Each get() calls coreComponent.loginRepo() afresh. A null result throws NullPointerException
     * rather than reaching the factory.
     */
    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LoginRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.loginRepo());
      }
    }

    /**
     * Same deferred, null-checked lookup, but for coreComponent.authRepo().
     */
    public static final class AuthRepoProvider implements Provider<AuthRepo> {
      public final CoreComponent coreComponent;

      public AuthRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AuthRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.authRepo());
      }
    }

    /**
     * Same deferred, null-checked lookup, but for coreComponent.userRepo().
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public ResetPasswordModule resetPasswordModule;

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument throws NullPointerException immediately, and a second call replaces the
      // first value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
      return this;
    }

    public ResetPasswordComponent build() {
      // The module is checked first, then the core component. Whichever is unset first throws
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(resetPasswordModule, ResetPasswordModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ResetPasswordComponentImpl impl = new ResetPasswordComponentImpl();
      // The providers follow the factory's constructor order: module, login repo, auth repo, user
      // repo. DoubleCheck limits creation to once per component.
      impl.provideViewModelProvider = DoubleCheck.provider(new ResetPasswordModule_ProvideViewModelFactory(resetPasswordModule, new ResetPasswordComponentImpl.LoginRepoProvider(coreComponent), new ResetPasswordComponentImpl.AuthRepoProvider(coreComponent), new ResetPasswordComponentImpl.UserRepoProvider(coreComponent)));
      return impl;
    }
  }
}
