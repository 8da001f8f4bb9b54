/*
 * Wires the submit-success screen's dependencies: a Builder collects a CoreComponent, an
 * AnalyticComponent and a SubmitSuccessModule, and build() chains providers from them into one
 * memoized view-model provider held by SubmitSuccessComponentImpl. Adapter classes inside the impl
 * fetch the repositories, analytics and databases from the parent components when asked. Eight
 * user-related use-case factories share one UserRepo adapter, and a UserUseCases factory bundles
 * nine use cases for the view model. build() must finish before inject() is called, and nothing is
 * fetched from the parent components until the first inject.
 */
package ae.mitevel.dari.features.application.base.submitsuccess.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.core.usecase.user.AddProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.GetProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsBankUserUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsCompanySelectedUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsNationalUserUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsSignatoryUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.IsUserLoggedInUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.RemoveProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.SelectProfilePrimaryContactUseCase_Factory;
import ae.mitevel.dari.core.usecase.user.UserUseCases_Factory;
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment;
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSubmitSuccessComponent {

  /**
   * Each call returns a fresh Builder, so each component it builds keeps its own cached view
   * model, separate from any other component's.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AnalyticComponent analyticComponent;

    public CoreComponent coreComponent;

    public SubmitSuccessModule submitSuccessModule;

      /**
       * Each setter rejects null at once with a NullPointerException through checkNotNull. A
       * dependency left unset is caught later, in build(), rather than being stored as null. The
       * setters can be called in any order.
       */
      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder submitSuccessModule(SubmitSuccessModule submitSuccessModule) {
          this.submitSuccessModule = Preconditions.checkNotNull(submitSuccessModule);
          return this;
      }

    /**
     * All three inputs are required. checkBuilderRequirement throws IllegalStateException naming
     * the first unset class, checked in the order module, core, analytics. So a builder missing
     * both core and analytics reports CoreComponent.
     */
    public final SubmitSuccessComponent build() {
      Preconditions.checkBuilderRequirement(submitSuccessModule, SubmitSuccessModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // From here on, providers are only constructed and none has get() called on it, so building
      // does no work in the parent components.
      SubmitSuccessComponentImpl impl = new SubmitSuccessComponentImpl();
      impl.taskRepoProvider = new SubmitSuccessComponentImpl.TaskRepoProvider(coreComponent);
      impl.workflowAnalyticsProvider = new SubmitSuccessComponentImpl.WorkflowAnalyticsProvider(analyticComponent);
      impl.keyValueDataBaseProvider = new SubmitSuccessComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // This single UserRepo adapter feeds eight use-case factories. It must be created before
      // them, because each factory takes it in its constructor.
      SubmitSuccessComponentImpl.UserRepoProvider userRepoProvider = new SubmitSuccessComponentImpl.UserRepoProvider(coreComponent);
      impl.userRepoProvider = userRepoProvider;
      impl.isBankUserUseCaseProvider = new IsBankUserUseCase_Factory(userRepoProvider);
      impl.isSignatoryUseCaseProvider = new IsSignatoryUseCase_Factory(userRepoProvider);
      impl.isNationalUserUseCaseProvider = new IsNationalUserUseCase_Factory(userRepoProvider);
      impl.isCompanySelectedUseCaseProvider = new IsCompanySelectedUseCase_Factory(userRepoProvider);
      // The logged-in check is the one use case fed from the DariDatabase adapter instead of
      // UserRepo.
      SubmitSuccessComponentImpl.DariDatabaseProvider dariDatabaseProvider = new SubmitSuccessComponentImpl.DariDatabaseProvider(coreComponent);
      impl.isUserLoggedInUseCaseProvider = new IsUserLoggedInUseCase_Factory(dariDatabaseProvider);
      impl.getProfilePrimaryContactUseCaseProvider = new GetProfilePrimaryContactUseCase_Factory(userRepoProvider);
      impl.removeProfilePrimaryContactUseCaseProvider = new RemoveProfilePrimaryContactUseCase_Factory(userRepoProvider);
      impl.selectProfilePrimaryContactUseCaseProvider = new SelectProfilePrimaryContactUseCase_Factory(userRepoProvider);
      // The add-contact factory and the bundle factory stay local, because only the view-model
      // factory needs a reference to them.
      AddProfilePrimaryContactUseCase_Factory addProfilePrimaryContactUseCaseProvider = new AddProfilePrimaryContactUseCase_Factory(userRepoProvider);
      // Argument order must match the UserUseCases_Factory constructor: the four user-type checks,
      // then the logged-in check, then the get, remove, select and add contact factories.
      UserUseCases_Factory userUseCasesProvider = new UserUseCases_Factory(impl.isBankUserUseCaseProvider, impl.isSignatoryUseCaseProvider, impl.isNationalUserUseCaseProvider, impl.isCompanySelectedUseCaseProvider, impl.isUserLoggedInUseCaseProvider, impl.getProfilePrimaryContactUseCaseProvider, impl.removeProfilePrimaryContactUseCaseProvider, impl.selectProfilePrimaryContactUseCaseProvider, addProfilePrimaryContactUseCaseProvider);
      // DoubleCheck makes the first get() create the view model through the module. Later calls on
      // this component return that same instance, even from other threads.
      impl.provideViewModelProvider = DoubleCheck.provider(new SubmitSuccessModule_ProvideViewModelFactory(submitSuccessModule, impl.taskRepoProvider, impl.workflowAnalyticsProvider, impl.keyValueDataBaseProvider, userUseCasesProvider));
      return impl;
    }
  }

  public static final class SubmitSuccessComponentImpl implements SubmitSuccessComponent {
    public Provider<DariDatabase> dariDatabaseProvider;

    public GetProfilePrimaryContactUseCase_Factory getProfilePrimaryContactUseCaseProvider;

    public IsBankUserUseCase_Factory isBankUserUseCaseProvider;

    public IsCompanySelectedUseCase_Factory isCompanySelectedUseCaseProvider;

    public IsNationalUserUseCase_Factory isNationalUserUseCaseProvider;

    public IsSignatoryUseCase_Factory isSignatoryUseCaseProvider;

    public IsUserLoggedInUseCase_Factory isUserLoggedInUseCaseProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    /**
     * inject() reads only this provider. The other fields hold the adapters and factories that
     * feed it.
     */
    public Provider<SubmitSuccessViewModel> provideViewModelProvider;

    public RemoveProfilePrimaryContactUseCase_Factory removeProfilePrimaryContactUseCaseProvider;

    public SelectProfilePrimaryContactUseCase_Factory selectProfilePrimaryContactUseCaseProvider;

    public Provider<TaskRepo> taskRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<WorkflowAnalytics> workflowAnalyticsProvider;

    @Override
    public final void inject(SubmitSuccessFragment submitSuccessFragment) {
      // The first call triggers the whole chain of parent-component lookups. Later calls, even for
      // a new fragment, assign the same cached view model.
      submitSuccessFragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * This adapter and the ones below it share one pattern: each get() asks the parent component
     * again and caches nothing itself.
     */
    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TaskRepo get() {
        TaskRepo provided = coreComponent.taskRepo();
        // A null returned by the CoreComponent becomes a NullPointerException here instead of
        // reaching the view model.
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class WorkflowAnalyticsProvider implements Provider<WorkflowAnalytics> {
      public final AnalyticComponent analyticComponent;

      public WorkflowAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final WorkflowAnalytics get() {
        // Each call asks the AnalyticComponent again. A null result fails in the next check rather
        // than being returned.
        WorkflowAnalytics provided = analyticComponent.workflowAnalytics();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        // The result comes from the CoreComponent and, like the TaskRepo, is checked for null
        // before it is returned.
        KeyValueDatabase provided = coreComponent.keyValueDataBase();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        // This adapter is shared by eight use-case factories, so every one of them asks the
        // CoreComponent through this single call.
        UserRepo provided = coreComponent.userRepo();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }

    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DariDatabase get() {
        // The DariDatabase reaches only the logged-in use case, and a null database fails here.
        DariDatabase provided = coreComponent.dariDatabase();
        Preconditions.checkNotNullFromComponent(provided);
        return provided;
      }
    }
  }
}
