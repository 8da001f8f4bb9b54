/*
 * Builds ApplicationsContainerViewModel for Dagger from a TasksModule and six providers. The
 * fields keep providers rather than values, so each get resolves every dependency again. get then
 * passes the module and those values to the static provideViewModel, which calls the module's
 * method and rejects a null result. Components that already hold resolved values can call the
 * static method directly.
 */
package ae.mitevel.dari.features.applications.tasks.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TasksModule_ProvideViewModelFactory implements Factory<ApplicationsContainerViewModel> {
  // This is the module whose provideViewModel does the actual construction, including its view
  // model owner.
  public final TasksModule module;

  public final Provider<ApplicationsRepo> applicationRepoProvider;

  public final Provider<TaskRepo> taskRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

  public final Provider<TasksAnalytics> tasksAnalyticsProvider;

  public final Provider<LookUpsRepo> lookUpsRepoProvider;

  public TasksModule_ProvideViewModelFactory(TasksModule module,
      Provider<ApplicationsRepo> applicationRepoProvider, Provider<TaskRepo> taskRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
      Provider<TasksAnalytics> tasksAnalyticsProvider, Provider<LookUpsRepo> lookUpsRepoProvider) {
    this.module = module;
    this.applicationRepoProvider = applicationRepoProvider;
    this.taskRepoProvider = taskRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.applicationsAnalyticProvider = applicationsAnalyticProvider;
    this.tasksAnalyticsProvider = tasksAnalyticsProvider;
    this.lookUpsRepoProvider = lookUpsRepoProvider;
  }

  // Each provider is queried once per call, in the same order as the module method's parameters.
  @Override
  public ApplicationsContainerViewModel get() {
    return provideViewModel(module, applicationRepoProvider.get(), taskRepoProvider.get(), userRepoProvider.get(), applicationsAnalyticProvider.get(), tasksAnalyticsProvider.get(), lookUpsRepoProvider.get());
  }

  // Being static, this can be called without a factory instance, passing values that are already
  // resolved.
  public static ApplicationsContainerViewModel provideViewModel(TasksModule instance,
      ApplicationsRepo applicationRepo, TaskRepo taskRepo, UserRepo userRepo,
      ApplicationsAnalytic applicationsAnalytic, TasksAnalytics tasksAnalytics, LookUpsRepo lookUpsRepo) {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(applicationRepo, taskRepo, userRepo, applicationsAnalytic, tasksAnalytics, lookUpsRepo));
  }
}
