/*
 * Dagger factory that provides the shared CreateApplicationViewModel for a step fragment. Each get
 * call pulls the repository, the application and two analytics objects from their providers, then
 * wraps them and the module in a CreateApplicationStepViewModelFactory. It then asks a
 * ViewModelProvider scoped to the step's actual parent fragment for the view model, so every step
 * under that parent shares one instance.
 */
package ae.mitevel.dari.features.application.base.step.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.ui.extensions.getActualParentFragment
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class CreateApplicationStepModule_ProvideViewModelFactory(
  public val module: CreateApplicationStepModule,
  public val applicationRepoProvider: Provider<ApplicationRepo>,
  public val applicationProvider: Provider<Application>,
  public val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
  public val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>,
) : Factory<CreateApplicationViewModel> {
  /**
   * Call get only while the step has a parent fragment: the !! on the parent lookup throws
   * otherwise.
   */
  override fun get(): CreateApplicationViewModel {
    val applicationRepo = applicationRepoProvider.get()
    val application = applicationProvider.get()
    val workflowAnalytics = workflowAnalyticsProvider.get()
    val applicationsAnalytic = applicationsAnalyticProvider.get()
    // The view model is kept in the parent fragment's store, not the step's own
    val actualParentFragment: Fragment = module.fragment.getActualParentFragment()!!
    val factory = CreateApplicationStepViewModelFactory(applicationRepo, module, application,
        workflowAnalytics, applicationsAnalytic)
    // The provider keys by class, so the factory builds a new instance only when the parent's
    // store lacks one; otherwise it returns the stored instance and the new factory goes unused.
    val instance = ViewModelProvider(actualParentFragment, factory)
        .get(CreateApplicationViewModel::class.java)
    // Fails fast if the provided view model is null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
