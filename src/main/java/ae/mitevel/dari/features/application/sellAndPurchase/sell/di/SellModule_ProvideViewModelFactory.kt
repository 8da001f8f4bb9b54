/*
 * Builds the sell-flow CreateApplicationViewModel for Dagger. get() reads one value from each of
 * the eight providers and hands them to the module's provideViewModel in constructor order, from
 * the sale-and-purchase repository to the applications analytic. The result is returned only after
 * a null check. The factory caches nothing between calls.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SellModule_ProvideViewModelFactory(
    private val module: SellModule,
    private val sellAndPurchaseRepoProvider: Provider<SellAndPurchaseRepo>,
    private val applicationRepoProvider: Provider<ApplicationRepo>,
    private val partiesRepoProvider: Provider<PartiesRepo>,
    private val appProvider: Provider<Application>,
    private val propertyRepoProvider: Provider<PropertyRepo>,
    private val companyRepoProvider: Provider<CompanyRepo>,
    private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<CreateApplicationViewModel> {
  override fun `get`(): CreateApplicationViewModel {
    // Each provider is read once per call. The arguments are positional, so this order must keep
    // matching provideViewModel's parameter list, or values of the same type could land in the
    // wrong slot.
    val instance = module.provideViewModel(sellAndPurchaseRepoProvider.get(), applicationRepoProvider.get(), partiesRepoProvider.get(), appProvider.get(), propertyRepoProvider.get(), companyRepoProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get())
    // Throws if the module returned null, so callers never receive a null view model from this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
