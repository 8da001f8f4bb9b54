/*
 * Supplies the waiver Musataha screen's CreateApplicationViewModel to Dagger. It pulls each
 * repository and analytics dependency from its provider, wraps them in a
 * WaiverMusatahaViewModelFactory and asks a ViewModelProvider bound to the module's fragment for
 * the model. Because the lookup goes through the fragment's ViewModelStore, a model already stored
 * there is returned instead of a new one, and the factory built here then goes unused.
 */
package ae.mitevel.dari.features.application.waiverMusataha.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalytics
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WaiverMusatahaModule_ProvideViewModelFactory(
    private val module: WaiverMusatahaModule,
    private val waiverMusatahaRepoProvider: Provider<WaiverMusatahaRepo>,
    private val applicationRepoProvider: Provider<ApplicationRepo>,
    private val partiesRepoProvider: Provider<PartiesRepo>,
    private val appProvider: Provider<Application>,
    private val propertyRepoProvider: Provider<PropertyRepo>,
    private val companyRepoProvider: Provider<CompanyRepo>,
    private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
    private val waiverAnalyticsProvider: Provider<WaiverAnalytics>
) : Factory<CreateApplicationViewModel> {
    /**
     * Every call reads all nine providers and builds a fresh factory, even when the store already
     * holds a model.
     */
    public override fun `get`(): CreateApplicationViewModel {
        // Throws if the lookup yields null, keeping the non-null contract of a provision.
        val instance = Preconditions.checkNotNullFromProvides(WaiverMusatahaViewModelFactory(
        module = module,
        waiverMusatahaRepo = waiverMusatahaRepoProvider.get(),
        applicationRepo = applicationRepoProvider.get(),
        partiesRepo = partiesRepoProvider.get(),
        app = appProvider.get(),
        propertyRepo = propertyRepoProvider.get(),
        companyRepo = companyRepoProvider.get(),
        workflowAnalytics = workflowAnalyticsProvider.get(),
        applicationsAnalytic = applicationsAnalyticProvider.get(),
        waiverAnalytics = waiverAnalyticsProvider.get()
        ).let {
            // The lookup is keyed by CreateApplicationViewModel's class, so calls on the same
            // fragment store share one model.
            ViewModelProvider(module.fragment, it).get(CreateApplicationViewModel::class.java)
        })
        return instance
    }
}
