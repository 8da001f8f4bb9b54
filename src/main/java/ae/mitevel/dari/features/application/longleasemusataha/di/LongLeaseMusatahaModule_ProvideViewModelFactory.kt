/*
 * Dagger factory that yields the long-lease-to-Musataha view model by pulling each dependency from
 * its provider and passing them to the module's provideViewModel.
 */
package ae.mitevel.dari.features.application.longleasemusataha.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class LongLeaseMusatahaModule_ProvideViewModelFactory(
  private val module: LongLeaseMusatahaModule,
  private val applicationRepoProvider: Provider<ApplicationRepo>,
  private val propertyRepoProvider: Provider<PropertyRepo>,
  private val repoProvider: Provider<LongLeaseToMusatahaRepo>,
  private val lookUpsRepoProvider: Provider<LookUpsRepo>,
  private val appProvider: Provider<Application>,
  private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
  private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
) : Factory<CreateApplicationViewModel> {
  /**
   * Each call asks all seven providers for a value, in provideViewModel's parameter order, then
   * delegates to the module; nothing is cached here, so reuse comes only from provider scoping or
   * the ViewModelProvider inside the module.
   */
  override fun `get`(): CreateApplicationViewModel {
    val applicationRepo = applicationRepoProvider.get()
    val propertyRepo = propertyRepoProvider.get()
    val repo = repoProvider.get()
    val lookUpsRepo = lookUpsRepoProvider.get()
    val app = appProvider.get()
    val workflowAnalytics = workflowAnalyticsProvider.get()
    val applicationsAnalytic = applicationsAnalyticProvider.get()
    // Throws if the module returns null, keeping the factory's promise of a non-null instance.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(applicationRepo, propertyRepo,
        repo, lookUpsRepo, app, workflowAnalytics, applicationsAnalytic))
  }
}
