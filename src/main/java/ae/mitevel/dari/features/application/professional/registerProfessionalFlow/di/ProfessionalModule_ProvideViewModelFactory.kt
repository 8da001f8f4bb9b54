/*
 * Dagger factory that yields CreateApplicationViewModel by pulling each dependency from its
 * Provider and handing them, in order, to ProfessionalModule.provideViewModel. Every get()
 * resolves all eight providers again, so unscoped dependencies are built once per call. The module
 * instance is fixed at construction, so each view model it returns is tied to that module's
 * fragment.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Empty scope and qualifier metadata mark the binding as unscoped and unqualified, so nothing
 * caches the result between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ProfessionalModule_ProvideViewModelFactory(
  val module: ProfessionalModule,
  private val applicationRepoProvider: Provider<ApplicationRepo>,
  private val appProvider: Provider<Application>,
  private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
  private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
  private val professionalRepoProvider: Provider<ProfessionalRepo>,
  private val serviceRepoProvider: Provider<ServiceRepo>,
  private val lookUpsRepoProvider: Provider<LookUpsRepo>,
  private val userRepoProvider: Provider<UserRepo>,
) : Factory<CreateApplicationViewModel> {
  /**
   * Argument order must match provideViewModel's parameter list, since every value is passed by
   * position.
   */
  override fun `get`(): CreateApplicationViewModel {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(applicationRepoProvider.get(),
        appProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get(),
        professionalRepoProvider.get(), serviceRepoProvider.get(), lookUpsRepoProvider.get(),
        userRepoProvider.get()))
  }
}
