/*
 * Builds the dependency graph that gives FragmentTasks its view model. That view model has the
 * same ApplicationsContainerViewModel type as the one for the applications list, but it comes from
 * TasksModule's own factory. The Builder takes a TasksModule and the core and analytic components,
 * and build() turns them into per-dependency providers for that factory. DoubleCheck then caches
 * the result, so each component holds one view model that every inject() returns.
 */
package ae.mitevel.dari.features.applications.tasks.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;
import ae.mitevel.dari.features.applications.tasks.FragmentTasks;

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
public final class DaggerTasksComponent {

  // Each call yields an independent builder, so two built components never share their cached view
  // model.
  public static Builder builder() {
      return new Builder();
  }
  // Setters fail fast on null via checkNotNull and return this, allowing chained calls in any
  // order before build().
  public static final class Builder {
    public TasksModule tasksModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder tasksModule(TasksModule tasksModule) {
          this.tasksModule = Preconditions.checkNotNull(tasksModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    /**
     * All three inputs are required; any one left unset makes checkBuilderRequirement throw
     * IllegalStateException before anything is built.
     */
    public final TasksComponent build() {
      Preconditions.checkBuilderRequirement(tasksModule, TasksModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // Created before the providers so the cached view model provider can be stored on it at the
      // end.
      TasksComponentImpl tasksComponentImpl = new TasksComponentImpl();
      // Only the view model provider is kept on the component; the others feed its factory.
      TasksComponentImpl.ApplicationsRepoProvider applicationsRepoProvider = new TasksComponentImpl.ApplicationsRepoProvider(coreComponent);
      TasksComponentImpl.TaskRepoProvider taskRepoProvider = new TasksComponentImpl.TaskRepoProvider(coreComponent);
      TasksComponentImpl.UserRepoProvider userRepoProvider = new TasksComponentImpl.UserRepoProvider(coreComponent);
      TasksComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new TasksComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      TasksComponentImpl.TasksAnalyticProvider tasksAnalyticProvider = new TasksComponentImpl.TasksAnalyticProvider(analyticComponent);
      TasksComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new TasksComponentImpl.LookUpsRepoProvider(coreComponent);
      // The repository providers are passed in the parameter order of TasksModule's factory, which
      // puts the task repository before the user repository. DoubleCheck invokes that factory only
      // on the first get() and reuses the result afterwards.
      tasksComponentImpl.provideViewModelProvider = DoubleCheck.provider(new TasksModule_ProvideViewModelFactory(tasksModule, applicationsRepoProvider, taskRepoProvider, userRepoProvider, applicationsAnalyticProvider, tasksAnalyticProvider, lookUpsRepoProvider));
      return tasksComponentImpl;
    }
  }

  public static final class TasksComponentImpl implements TasksComponent {
    public Provider<ApplicationsRepo> applicationsRepoProvider;

    public Provider<TaskRepo> taskRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public Provider<TasksAnalytics> tasksAnalyticProvider;

    public Provider<LookUpsRepo> lookUpsRepoProvider;

    public Provider<ApplicationsContainerViewModel> provideViewModelProvider;

    /**
     * Assigns the cached view model to the fragment's public field; calling this again, even for
     * another fragment, gives the same instance from this component.
     */
    @Override
    public final void inject(FragmentTasks fragment) {
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Asks the core component for the applications repository on every get(); a null answer raises
     * NullPointerException here.
     */
    public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {
      public final CoreComponent coreComponent;

      public ApplicationsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final ApplicationsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationsRepo());
      }
    }

    /**
     * Same lookup for the task repository, including the null check.
     */
    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final TaskRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.taskRepo());
      }
    }

    /**
     * Same lookup for the user repository, including the null check.
     */
    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    /**
     * Backed by the analytic component rather than the core one, with the same null check on each
     * get().
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final ApplicationsAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }

    /**
     * Reads task analytics from the analytic component on every get(), rejecting null.
     */
    public static final class TasksAnalyticProvider implements Provider<TasksAnalytics> {
      public final AnalyticComponent analyticComponent;

      public TasksAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public final TasksAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.tasksAnalytic());
      }
    }

    /**
     * Supplies the lookups repository from the core component, rejecting a null result like the
     * other providers.
     */
    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }
  }
}
