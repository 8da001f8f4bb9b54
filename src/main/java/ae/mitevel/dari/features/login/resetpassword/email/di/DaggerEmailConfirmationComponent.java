/*
 * Supplies FragmentEmailConfirmation with its view model. The builder needs an
 * EmailConfirmationModule and a CoreComponent. build() wraps a module-based view-model factory in
 * a DoubleCheck and gives it a login-repository lookup backed by the core component. inject then
 * assigns the memoized view model to the fragment.
 */
package ae.mitevel.dari.features.login.resetpassword.email.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.features.login.resetpassword.email.EmailConfirmationViewModel;
import ae.mitevel.dari.features.login.resetpassword.email.FragmentEmailConfirmation;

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
public final class DaggerEmailConfirmationComponent {

  public static final class EmailConfirmationComponentImpl implements EmailConfirmationComponent {
    public Provider<LoginRepo> loginRepoProvider;

    public Provider<EmailConfirmationViewModel> provideViewModelProvider;

    @Override
    public void inject(FragmentEmailConfirmation fragmentEmailConfirmation) {
      // The first call creates the view model through the DoubleCheck; later calls on the same
      // component return that instance.
      fragmentEmailConfirmation.viewModel = provideViewModelProvider.get();
    }

    /**
     * Calls coreComponent.loginRepo() on every get() without caching. A null result throws
     * NullPointerException.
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
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public EmailConfirmationModule emailConfirmationModule;

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument fails here with NullPointerException, and a repeated call overwrites the
      // earlier value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder emailConfirmationModule(EmailConfirmationModule emailConfirmationModule) {
      this.emailConfirmationModule = Preconditions.checkNotNull(emailConfirmationModule);
      return this;
    }

    public EmailConfirmationComponent build() {
      // The module is checked before the core component. The first unset one throws
      // IllegalStateException and stops the build.
      Preconditions.checkBuilderRequirement(emailConfirmationModule, EmailConfirmationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      EmailConfirmationComponentImpl impl = new EmailConfirmationComponentImpl();
      // DoubleCheck ensures the factory runs at most once for this component instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new EmailConfirmationModule_ProvideViewModelFactory(emailConfirmationModule, new EmailConfirmationComponentImpl.LoginRepoProvider(coreComponent)));
      return impl;
    }
  }
}
