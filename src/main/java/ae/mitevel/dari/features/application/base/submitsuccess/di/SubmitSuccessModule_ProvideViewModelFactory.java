/*
 * Adapts SubmitSuccessModule.provideViewModel to Dagger's Factory interface. It keeps the module
 * and one provider per dependency. Each get() pulls a value from every provider and passes them to
 * the module method. The static create builds the factory, and the static provideViewModel is the
 * shared call path that rejects a null result.
 */
package ae.mitevel.dari.features.application.base.submitsuccess.di;

import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.tasks.TaskRepo;
import ae.mitevel.dari.core.usecase.user.UserUseCases;
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessViewModel;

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
    "unchecked",
    "rawtypes"
})
public final class SubmitSuccessModule_ProvideViewModelFactory implements Factory<SubmitSuccessViewModel> {
  private final SubmitSuccessModule module;

  private final Provider<TaskRepo> taskRepoProvider;

  private final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  private final Provider<KeyValueDatabase> keyValueDatabaseProvider;

  private final Provider<UserUseCases> userUseCaseProvider;

  // Providers are stored, not called, so the dependencies are resolved only when get() runs.
  public SubmitSuccessModule_ProvideViewModelFactory(SubmitSuccessModule module,
      Provider<TaskRepo> taskRepoProvider, Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<UserUseCases> userUseCaseProvider) {
    this.module = module;
    this.taskRepoProvider = taskRepoProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
    this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  // Calls every provider on each call; whether they hand back the same instance depends on each
  // provider's own scoping.
  @Override
  public SubmitSuccessViewModel get() {
    return provideViewModel(module, taskRepoProvider.get(), workflowAnalyticsProvider.get(), keyValueDatabaseProvider.get(), userUseCaseProvider.get());
  }

  // Builds the same factory as the constructor, through a static entry point.
  public static SubmitSuccessModule_ProvideViewModelFactory create(SubmitSuccessModule module,
      Provider<TaskRepo> taskRepoProvider, Provider<WorkflowAnalytics> workflowAnalyticsProvider,
      Provider<KeyValueDatabase> keyValueDatabaseProvider,
      Provider<UserUseCases> userUseCaseProvider) {
    return new SubmitSuccessModule_ProvideViewModelFactory(module, taskRepoProvider, workflowAnalyticsProvider, keyValueDatabaseProvider, userUseCaseProvider);
  }

  public static SubmitSuccessViewModel provideViewModel(SubmitSuccessModule instance,
      TaskRepo taskRepo, WorkflowAnalytics workflowAnalytics, KeyValueDatabase keyValueDatabase,
      UserUseCases userUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the provides method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(taskRepo, workflowAnalytics, keyValueDatabase, userUseCase));
  }
}
