/*
 * Resolves each of the six providers on every get call and hands the results to
 * ApplicationManagerModule.provideViewModel. Nothing is cached here, so repeated gets call
 * provideViewModel again. That method can still return a stored instance through
 * ViewModelProvider.
 */
package ae.mitevel.dari.features.applications.container.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.applications.container.ApplicationsContainerViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ApplicationManagerModule_ProvideViewModelFactory(
  val module: ApplicationManagerModule,
  val applicationRepoProvider: Provider<ApplicationsRepo>,
  val taskRepoProvider: Provider<TaskRepo>,
  val userRepoProvider: Provider<UserRepo>,
  val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
  val tasksAnalyticsProvider: Provider<TasksAnalytics>,
  val lookUpsRepoProvider: Provider<LookUpsRepo>
) : Factory<ApplicationsContainerViewModel> {
  /**
   * The providers are resolved in parameter order. checkNotNullFromProvides throws if
   * provideViewModel returns null, so a null never reaches the caller.
   */
  override fun get(): ApplicationsContainerViewModel = Preconditions.checkNotNullFromProvides(module.provideViewModel(applicationRepoProvider.get(), taskRepoProvider.get(), userRepoProvider.get(), applicationsAnalyticProvider.get(), tasksAnalyticsProvider.get(), lookUpsRepoProvider.get()))
}
