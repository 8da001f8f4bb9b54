/*
 * Builds the object graph that hands FragmentEmail its EmailViewModel. The Builder collects a
 * CoreComponent and an EmailModule. build then feeds a LoginRepo provider, backed by the
 * CoreComponent, into the module's view model factory and wraps that factory so the view model is
 * made only once. build must run before inject, which reads that provider into the fragment's
 * field.
 */
package ae.mitevel.dari.features.login.email.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.features.login.email.EmailViewModel;
import ae.mitevel.dari.features.login.email.FragmentEmail;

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
public final class DaggerEmailComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public EmailModule emailModule;

    /**
     * Setters can be called in any order, and each throws NullPointerException right away on a
     * null argument.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder emailModule(EmailModule emailModule) {
      this.emailModule = Preconditions.checkNotNull(emailModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or the core component was never set, so nothing
     * is wired with a missing input.
     */
    public final EmailComponent build() {
      Preconditions.checkBuilderRequirement(this.emailModule, EmailModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      EmailModule emailModule = this.emailModule;
      CoreComponent coreComponent = this.coreComponent;
      EmailComponentImpl impl = new EmailComponentImpl();
      // The repo is not fetched here: the provider asks the CoreComponent only when the factory
      // builds the view model.
      EmailComponentImpl.LoginRepoProvider provider = new EmailComponentImpl.LoginRepoProvider(coreComponent);
      // DoubleCheck memoizes the factory: the first get creates the view model, and every later
      // get on this component returns that same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new EmailModule_ProvideViewModelFactory(emailModule,
          provider));
      return impl;
    }
  }

  public static final class EmailComponentImpl implements EmailComponent {
    public Provider loginRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(FragmentEmail fragment) {
      fragment.viewModel = (EmailViewModel) provideViewModelProvider.get();
    }

    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        LoginRepo repo = coreComponent.loginRepo();
        // Throws NullPointerException if the CoreComponent hands back a null repo.
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
