/*
 * Builds the object graph that gives FragmentEmailVerification its EmailVerificationViewModel. The
 * Builder takes a CoreComponent and an EmailVerificationModule. build wraps four CoreComponent
 * accessors in small providers: user, login and auth repos plus the key-value database. It passes
 * them to the module's view model factory, which is memoized, so one component yields at most one
 * view model. That view model is created lazily on the first inject. The repos and the database
 * are pulled from the CoreComponent only at that moment, not during build.
 */
package ae.mitevel.dari.features.login.emailverification.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.AuthRepo;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.features.login.emailverification.EmailVerificationViewModel;
import ae.mitevel.dari.features.login.emailverification.FragmentEmailVerification;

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
public final class DaggerEmailVerificationComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public EmailVerificationModule emailVerificationModule;

    /**
     * Both setters reject null with a NullPointerException at once, and they can be called in
     * either order before build.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder emailVerificationModule(EmailVerificationModule emailVerificationModule) {
      this.emailVerificationModule = Preconditions.checkNotNull(emailVerificationModule);
      return this;
    }

    /**
     * The module is checked before the core component, so if both are missing the
     * IllegalStateException names the module.
     */
    public final EmailVerificationComponent build() {
      Preconditions.checkBuilderRequirement(this.emailVerificationModule, EmailVerificationModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      EmailVerificationModule emailVerificationModule = this.emailVerificationModule;
      CoreComponent coreComponent = this.coreComponent;
      EmailVerificationComponentImpl impl = new EmailVerificationComponentImpl();
      // Each provider only holds a reference to the CoreComponent, so building them is cheap and
      // does no lookup.
      EmailVerificationComponentImpl.UserRepoProvider userRepoProvider = new EmailVerificationComponentImpl.UserRepoProvider(coreComponent);
      EmailVerificationComponentImpl.LoginRepoProvider loginRepoProvider = new EmailVerificationComponentImpl.LoginRepoProvider(coreComponent);
      EmailVerificationComponentImpl.AuthRepoProvider authRepoProvider = new EmailVerificationComponentImpl.AuthRepoProvider(coreComponent);
      EmailVerificationComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new EmailVerificationComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // The providers are passed by position in this order: user repo, login repo, auth repo,
      // key-value database. Reordering them here means changing the factory's constructor too.
      impl.provideViewModelProvider = DoubleCheck.provider(new EmailVerificationModule_ProvideViewModelFactory(emailVerificationModule,
          userRepoProvider, loginRepoProvider, authRepoProvider, keyValueDataBaseProvider));
      return impl;
    }
  }

  public static final class EmailVerificationComponentImpl implements EmailVerificationComponent {
    public Provider authRepoProvider;

    public Provider keyValueDataBaseProvider;

    public Provider loginRepoProvider;

    public Provider provideViewModelProvider;

    public Provider userRepoProvider;

    @Override
    public final void inject(FragmentEmailVerification fragment) {
      // Because the provider is memoized, injecting several fragments through the same component
      // gives them all one shared view model instance.
      fragment.viewModel = (EmailVerificationViewModel) provideViewModelProvider.get();
    }

    /**
     * This provider and the three below it work the same way: each get calls one CoreComponent
     * accessor afresh.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo repo = coreComponent.userRepo();
        // Throws NullPointerException if the CoreComponent returns null instead of a repo.
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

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

    public static final class AuthRepoProvider implements Provider<AuthRepo> {
      public final CoreComponent coreComponent;

      public AuthRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final AuthRepo get() {
        AuthRepo repo = coreComponent.authRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        // Same null rule as the repo providers: a null database from the CoreComponent throws
        // NullPointerException here.
        KeyValueDatabase database = coreComponent.keyValueDataBase();
        Preconditions.checkNotNullFromComponent(database);
        return database;
      }
    }
  }
}
