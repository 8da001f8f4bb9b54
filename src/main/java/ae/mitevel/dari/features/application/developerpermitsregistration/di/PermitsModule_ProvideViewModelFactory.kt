/*
 * Supplies the CreateApplicationViewModel for the permit screen as a Dagger Factory. get calls get
 * on each provider and hands the results to provideViewModel. provideViewModel asks a
 * ViewModelProvider bound to the module's fragment for the view model. Because of that binding,
 * CreateApplicationViewModelFactory runs only when the fragment's store has no instance yet. Later
 * calls return the stored view model and ignore the newly fetched dependencies.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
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
class PermitsModule_ProvideViewModelFactory(
  val module: PermitsModule,
  val applicationRepoProvider: Provider<ApplicationRepo>,
  val appProvider: Provider<Application>,
  val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
  val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
  val lookUpsRepoProvider: Provider<LookUpsRepo>,
  val developerPermitsRepoProvider: Provider<DeveloperPermitsRepo>,
  val directoryRepoProvider: Provider<DirectoryRepo>
) : Factory<CreateApplicationViewModel> {
  /**
   * Every call fetches all seven dependencies, even when the view model already exists.
   */
  override fun get(): CreateApplicationViewModel {
    return provideViewModel(module, applicationRepoProvider.get(), appProvider.get(),
        workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get(),
        lookUpsRepoProvider.get(), developerPermitsRepoProvider.get(), directoryRepoProvider.get())
  }

  companion object {
    /**
     * Exposes provideViewModel as a static method for Java callers.
     */
    @JvmStatic
    fun provideViewModel(
      module: PermitsModule,
      applicationRepo: ApplicationRepo,
      app: Application,
      workflowAnalytics: WorkflowAnalytics,
      applicationsAnalytic: ApplicationsAnalytic,
      lookUpsRepo: LookUpsRepo,
      developerPermitsRepo: DeveloperPermitsRepo,
      directoryRepo: DirectoryRepo
    ): CreateApplicationViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(
                module.fragment,
                CreateApplicationViewModelFactory(module, applicationRepo, lookUpsRepo,
                    developerPermitsRepo, directoryRepo, app, workflowAnalytics,
                    applicationsAnalytic)
            ).get(CreateApplicationViewModel::class.java)
        )
  }
}
