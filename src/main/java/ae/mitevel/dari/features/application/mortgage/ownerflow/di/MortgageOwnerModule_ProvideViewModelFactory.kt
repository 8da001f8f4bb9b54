/*
 * Produces a CreateApplicationViewModel by passing its providers to
 * MortgageOwnerModule.provideViewModel.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.UserRepo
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
class MortgageOwnerModule_ProvideViewModelFactory(
    private val module: MortgageOwnerModule,
    private val applicationRepoProvider: Provider<ApplicationRepo>,
    private val appProvider: Provider<Application>,
    private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    private val mortgageRepoProvider: Provider<MortgageRepo>,
    private val nhlRepoProvider: Provider<MortgageRepo>,
    private val propertyRepoProvider: Provider<PropertyRepo>,
    private val lookUpsRepoProvider: Provider<LookUpsRepo>,
    private val userRepoProvider: Provider<UserRepo>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<CreateApplicationViewModel> {
  /**
   * Every call runs the module again, and this class caches nothing; repeated view models are
   * avoided only by the ViewModelProvider lookup inside provideViewModel.
   */
  override fun `get`(): CreateApplicationViewModel {
    // The other providers are resolved right away, but both MortgageRepo providers are wrapped in
    // DoubleCheck.lazy, so each is fetched at most once and only if the module calls get() on it.
    val instance = module.provideViewModel(applicationRepoProvider.get(), appProvider.get(), workflowAnalyticsProvider.get(), DoubleCheck.lazy(mortgageRepoProvider), DoubleCheck.lazy(nhlRepoProvider), propertyRepoProvider.get(), lookUpsRepoProvider.get(), userRepoProvider.get(), applicationsAnalyticProvider.get())
    // Throws NullPointerException if the provider method returned null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
