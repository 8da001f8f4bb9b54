/*
 * Builds the dependency graph that gives FragmentApplications its view model. A Builder collects
 * one ApplicationsModule plus the core and analytic components. build() checks that all three were
 * supplied and wraps each needed repository and analytics object in a small provider that asks the
 * matching component on each get(). It then passes these providers to the module's view model
 * factory. That factory is wrapped in DoubleCheck, so every inject() on one component hands out
 * the same view model, created on first use.
 */
package ae.mitevel.dari.features.applications.list.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;
import ae.mitevel.dari.features.applications.list.FragmentApplications;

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
public final class DaggerApplicationsComponent {

  // Returns a new, empty builder on each call; separate builders produce separate components, each
  // with its own cached view model.
  public static Builder builder() {
      return new Builder();
  }
  // Each setter rejects null at once through checkNotNull and returns the builder for chaining;
  // setting the same input twice keeps the last value.
  public static final class Builder {
    public ApplicationsModule applicationsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder applicationsModule(ApplicationsModule applicationsModule) {
          this.applicationsModule = Preconditions.checkNotNull(applicationsModule);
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
     * Throws IllegalStateException naming the missing type if any of the three inputs was never
     * set, so a half-configured graph cannot be built.
     */
    public final ApplicationsComponent build() {
      Preconditions.checkBuilderRequirement(applicationsModule, ApplicationsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      // The implementation is created first so its view model provider can be assigned before the
      // component is returned.
      ApplicationsComponentImpl applicationsComponentImpl = new ApplicationsComponentImpl();
      // Only the view model provider is kept on the component; the others feed its factory.
      ApplicationsComponentImpl.ApplicationsRepoProvider applicationsRepoProvider = new ApplicationsComponentImpl.ApplicationsRepoProvider(coreComponent);
      ApplicationsComponentImpl.UserRepoProvider userRepoProvider = new ApplicationsComponentImpl.UserRepoProvider(coreComponent);
      ApplicationsComponentImpl.TaskRepoProvider taskRepoProvider = new ApplicationsComponentImpl.TaskRepoProvider(coreComponent);
      ApplicationsComponentImpl.ApplicationsAnalyticProvider applicationsAnalyticProvider = new ApplicationsComponentImpl.ApplicationsAnalyticProvider(analyticComponent);
      ApplicationsComponentImpl.TasksAnalyticProvider tasksAnalyticProvider = new ApplicationsComponentImpl.TasksAnalyticProvider(analyticComponent);
      ApplicationsComponentImpl.LookUpsRepoProvider lookUpsRepoProvider = new ApplicationsComponentImpl.LookUpsRepoProvider(coreComponent);
      // DoubleCheck runs the factory at most once per component, on the first get(), and then
      // returns that cached result; the wrapped repository providers are consulted only during
      // that single creation.
      applicationsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ApplicationsModule_ProvideViewModelFactory(applicationsModule, applicationsRepoProvider, userRepoProvider, taskRepoProvider, applicationsAnalyticProvider, tasksAnalyticProvider, lookUpsRepoProvider));
      return applicationsComponentImpl;
    }
  }

  public static final class ApplicationsComponentImpl implements ApplicationsComponent {
    public Provider<ApplicationsRepo> applicationsRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<TaskRepo> taskRepoProvider;

    public Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public Provider<TasksAnalytics> tasksAnalyticProvider;

    public Provider<LookUpsRepo> lookUpsRepoProvider;

    public Provider<ApplicationsContainerViewModel> provideViewModelProvider;

    /**
     * Writes straight into the fragment's viewModel field, which therefore has to stay public
     * because the fragment lives in another package; later injects get the same instance.
     */
    @Override
    public final void inject(FragmentApplications fragment) {
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Each nested provider keeps a reference to its upstream component and asks it again on every
     * get(); a null from the component becomes a NullPointerException here instead of reaching the
     * view model factory.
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
     * Follows the same pattern as the repository providers, but reads from the analytic component
     * rather than the core one.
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
     * Supplies the lookups repository from the core component, with the same null check as the
     * providers above.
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
