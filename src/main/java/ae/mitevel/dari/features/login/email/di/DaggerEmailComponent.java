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
  // Callers set both public fields before build(); if either is null, build() throws
  // IllegalStateException instead of failing later inside inject().
  public static final class Builder {
    public CoreComponent coreComponent;

    public EmailModule emailModule;

    public final EmailComponent build() {
      Preconditions.checkBuilderRequirement(EmailModule.class, this.emailModule);
      Preconditions.checkBuilderRequirement(CoreComponent.class, this.coreComponent);
      EmailModule emailModule = this.emailModule;
      CoreComponent coreComponent = this.coreComponent;
      EmailComponentImpl impl = new EmailComponentImpl();
      EmailComponentImpl.LoginRepoProvider provider = new EmailComponentImpl.LoginRepoProvider(coreComponent);
      // DoubleCheck keeps the first view model it gets, so every inject() on this component
      // receives the same instance.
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

    /**
     * Caches nothing itself: each get() asks coreComponent again and throws NullPointerException
     * if it returns null.
     */
    public static final class LoginRepoProvider implements Provider<LoginRepo> {
      public final CoreComponent coreComponent;

      public LoginRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LoginRepo get() {
        LoginRepo repo = coreComponent.loginRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
