/*
 * Builds the dependency graph for the UAE Pass sign-in screen and gives its fragment a view model.
 * A Builder collects two parent components and a module, and build() checks that all three were
 * set. build() then wires five small providers, which ask the core or analytic component for a
 * login repo, user repo, task repo, key-value database or login analytic, into the module's view
 * model factory. That factory is wrapped in DoubleCheck, so one component instance hands the same
 * view model, created on first injection, to every fragment it injects.
 */
package ae.mitevel.dari.features.login.uaepass.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.LoginRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.login.uaepass.FragmentSignInUAEPass;
import ae.mitevel.dari.features.login.uaepass.SignInUAEPassViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSignInUAEPassComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can run in any order and may be repeated, with the last value kept. Each throws
   * NullPointerException on null, so a dependency that was never set is only reported by build().
   */
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public SignInUAEPassModule signInUAEPassModule;

    public Builder analyticComponent(AnalyticComponent analyticComponent) {
      this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder signInUAEPassModule(SignInUAEPassModule signInUAEPassModule) {
      this.signInUAEPassModule = Preconditions.checkNotNull(signInUAEPassModule);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set, checking the module first, then the
     * core component, then the analytic component. Nothing is fetched from the parent components
     * here; each provider only keeps a reference until the view model is first created.
     */
    public final SignInUAEPassComponent build() {
      Preconditions.checkBuilderRequirement(signInUAEPassModule, SignInUAEPassModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      SignInUAEPassComponentImpl impl = new SignInUAEPassComponentImpl();
      SignInUAEPassComponentImpl.LoginRepoProvider loginRepoProvider = new SignInUAEPassComponentImpl.LoginRepoProvider(coreComponent);
      SignInUAEPassComponentImpl.UserRepoProvider userRepoProvider = new SignInUAEPassComponentImpl.UserRepoProvider(coreComponent);
      SignInUAEPassComponentImpl.TaskRepoProvider taskRepoProvider = new SignInUAEPassComponentImpl.TaskRepoProvider(coreComponent);
      SignInUAEPassComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new SignInUAEPassComponentImpl.KeyValueDataBaseProvider(coreComponent);
      SignInUAEPassComponentImpl.LoginAnalyticProvider loginAnalyticProvider = new SignInUAEPassComponentImpl.LoginAnalyticProvider(analyticComponent);
      // DoubleCheck caches the first view model the factory returns, so later get() calls on this
      // component reuse it instead of building another.
      impl.provideViewModelProvider = DoubleCheck.provider(new SignInUAEPassModule_ProvideViewModelFactory(signInUAEPassModule, loginRepoProvider, userRepoProvider, taskRepoProvider, keyValueDataBaseProvider, loginAnalyticProvider));
      return impl;
    }
  }

  public static final class SignInUAEPassComponentImpl implements SignInUAEPassComponent {
    public Provider<LoginAnalytic> loginAnalyticProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    public Provider<LoginRepo> loginRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<TaskRepo> taskRepoProvider;

    /**
     * Assigned once by build() and read by inject().
     */
    public Provider<SignInUAEPassViewModel> provideViewModelProvider;

    @Override
    public final void inject(FragmentSignInUAEPass fragment) {
      // The first call creates the view model and pulls all five dependencies; every later call,
      // for the same or another fragment, returns that same instance.
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Does not cache: each get() asks the analytic component again and returns whatever
     * loginAnalytic() yields at that moment. A null result throws NullPointerException.
     */
    public static final class LoginAnalyticProvider implements Provider<LoginAnalytic> {
      public final AnalyticComponent analyticComponent;

      public LoginAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final LoginAnalytic get() {
        LoginAnalytic analytic = analyticComponent.loginAnalytic();
        Preconditions.checkNotNullFromComponent(analytic);
        return analytic;
      }
    }

    /**
     * Follows the same pattern for the core component's key-value database: it asks again on each
     * get() and rejects null.
     */
    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        KeyValueDatabase database = coreComponent.keyValueDataBase();
        Preconditions.checkNotNullFromComponent(database);
        return database;
      }
    }

    /**
     * Same pattern for the login repo from the core component.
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

    /**
     * Same pattern for the user repo from the core component.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        UserRepo repo = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    /**
     * Same pattern for the task repo from the core component.
     */
    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TaskRepo get() {
        TaskRepo repo = coreComponent.taskRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
