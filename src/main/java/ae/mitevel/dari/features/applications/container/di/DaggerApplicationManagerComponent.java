/*
 * Assembles the object graph for the application manager screen. A Builder collects one module and
 * two parent components, and build checks that all three were supplied. The resulting component
 * wires six delegating providers into one memoized ViewModel provider. Each dependency provider
 * asks its parent component for the repo or analytic object when get is called, instead of holding
 * the instance itself. Calling inject on a fragment assigns the component's single ViewModel
 * instance, so repeated injections through one component receive the same object.
 */
package ae.mitevel.dari.features.applications.container.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationManagerComponent {

  // Returns a fresh Builder on every call; builders share no state, so separate components can be
  // assembled independently.
  public static Builder builder() {
      return new Builder();
  }
  // Setters may be called in any order and more than once, with the last value winning; all three
  // must be set before build.
  public static final class Builder {
    public ApplicationManagerModule applicationManagerModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder applicationManagerModule(ApplicationManagerModule applicationManagerModule) {
          // Null is rejected here with a NullPointerException, so a missing dependency fails at
          // the call site rather than later in build.
          this.applicationManagerModule = Preconditions.checkNotNull(applicationManagerModule);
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

    public ApplicationManagerComponent build() {
      // Each check throws IllegalStateException naming the class whose value was never set, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(applicationManagerModule, ApplicationManagerModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      return new ApplicationManagerComponentImpl(applicationManagerModule, coreComponent, analyticComponent);
    }
  }

  public static final class ApplicationManagerComponentImpl implements ApplicationManagerComponent {
    /**
     * Holds the DoubleCheck wrapper built in initialize: the first get creates the ViewModel and
     * every later get returns that same object.
     */
    public Provider<ApplicationsContainerViewModel> provideViewModelProvider;

    ApplicationManagerComponentImpl(ApplicationManagerModule applicationManagerModuleParam,
        CoreComponent coreComponentParam, AnalyticComponent analyticComponentParam) {
      initialize(applicationManagerModuleParam, coreComponentParam, analyticComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationManagerModule applicationManagerModuleParam,
        final CoreComponent coreComponentParam, final AnalyticComponent analyticComponentParam) {
      // Providers are passed by position and must match the factory constructor order:
      // applications repo, task repo, user repo, applications analytic, tasks analytic, lookups
      // repo. DoubleCheck uses double-checked locking so the ViewModel is created once per
      // component.
      this.provideViewModelProvider = DoubleCheck.provider(new ApplicationManagerModule_ProvideViewModelFactory(applicationManagerModuleParam, new ApplicationsRepoProvider(coreComponentParam), new TaskRepoProvider(coreComponentParam), new UserRepoProvider(coreComponentParam), new ApplicationsAnalyticProvider(analyticComponentParam), new TasksAnalyticProvider(analyticComponentParam), new LookUpsRepoProvider(coreComponentParam)));
    }

    @Override
    public void inject(FragmentApplicationManager fragment) {
      // FragmentApplicationManager lives in another package, so its viewModel field must stay
      // public for this direct assignment to compile; the field is only filled once inject runs.
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Asks the core component for the repo on every get instead of keeping a copy of it.
     */
    public static final class ApplicationsRepoProvider implements Provider<ApplicationsRepo> {
      public final CoreComponent coreComponent;

      public ApplicationsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ApplicationsRepo get() {
        // checkNotNullFromComponent throws NullPointerException if the core component returns
        // null, so a missing binding surfaces at the moment it is requested.
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationsRepo());
      }
    }

    public static final class TaskRepoProvider implements Provider<TaskRepo> {
      public final CoreComponent coreComponent;

      public TaskRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TaskRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.taskRepo());
      }
    }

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

    /**
     * Follows the same delegating pattern as the repo providers, but reads from the analytic
     * component instead of the core component.
     */
    public static final class ApplicationsAnalyticProvider implements Provider<ApplicationsAnalytic> {
      public final AnalyticComponent analyticComponent;

      public ApplicationsAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public ApplicationsAnalytic get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.applicationsAnalytic());
      }
    }

    public static final class TasksAnalyticProvider implements Provider<TasksAnalytics> {
      public final AnalyticComponent analyticComponent;

      public TasksAnalyticProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public TasksAnalytics get() {
        return Preconditions.checkNotNullFromComponent(analyticComponent.tasksAnalytic());
      }
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LookUpsRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.lookUpsRepo());
      }
    }
  }
}
