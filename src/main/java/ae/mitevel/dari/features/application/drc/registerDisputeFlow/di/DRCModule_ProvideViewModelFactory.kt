/*
 * Supplies CreateApplicationViewModel to Dagger by resolving it through a ViewModelProvider scoped
 * to the DRC module's fragment. get first pulls the application, both analytics objects and the
 * three repositories from their providers. It hands them to DRCModuleViewModelFactory and returns
 * whatever the fragment's store yields.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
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
class DRCModule_ProvideViewModelFactory(
    private val module: DRCModule,
    private val appProvider: Provider<Application>,
    private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
    private val propertyRepoProvider: Provider<PropertyRepo>,
    private val drcRepoProvider: Provider<DRCRepo>,
    private val userRepoProvider: Provider<UserRepo>,
) : Factory<CreateApplicationViewModel> {
  override fun get(): CreateApplicationViewModel {
    // Every provider is queried on each get call, even when the store already holds a view model
    // and the factory is never invoked.
    val app = appProvider.get()
    val workflowAnalytics = workflowAnalyticsProvider.get()
    val applicationsAnalytic = applicationsAnalyticProvider.get()
    val propertyRepo = propertyRepoProvider.get()
    val drcRepo = drcRepoProvider.get()
    val userRepo = userRepoProvider.get()
    val model = ViewModelProvider(
        module.fragment,
        DRCModuleViewModelFactory(
            module,
            drcRepo,
            propertyRepo,
            userRepo,
            app,
            workflowAnalytics,
            applicationsAnalytic
        )
    )[CreateApplicationViewModel::class.java]
    // checkNotNullFromProvides throws NullPointerException if the lookup yields null, so callers
    // never receive a null view model.
    Preconditions.checkNotNullFromProvides(model)
    return model
  }
}
