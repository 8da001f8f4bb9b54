/*
 * Supplies CreateApplicationViewModel to the feature graph by resolving each dependency from its
 * Provider and handing them to MortgageBankModule.provideViewModel. Both mortgage repository
 * providers are passed on unresolved, wrapped as Lazy values, while the other dependencies are
 * fetched eagerly on each call.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MortgageBankModule_ProvideViewModelFactory(
  private val `module`: MortgageBankModule,
  private val mortgageRepoProvider: Provider<MortgageRepo>,
  private val nhlRepoProvider: Provider<MortgageRepo>,
  private val propertyRepoProvider: Provider<PropertyRepo>,
  private val lookupRepoProvider: Provider<LookUpsRepo>,
  private val applicationRepoProvider: Provider<ApplicationRepo>,
  private val appProvider: Provider<Application>,
  private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
  private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<CreateApplicationViewModel> {
  /**
   * DoubleCheck.lazy resolves a repository at most once, on its first get(), so an unused mortgage
   * repository is never built; the remaining providers are called here in parameter order, and
   * checkNotNullFromProvides throws if the module returns null.
   */
  override fun get(): CreateApplicationViewModel {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(DoubleCheck.lazy(mortgageRepoProvider),
        DoubleCheck.lazy(nhlRepoProvider), propertyRepoProvider.get(), lookupRepoProvider.get(),
        applicationRepoProvider.get(), appProvider.get(), workflowAnalyticsProvider.get(),
        applicationsAnalyticProvider.get()))
  }
}
