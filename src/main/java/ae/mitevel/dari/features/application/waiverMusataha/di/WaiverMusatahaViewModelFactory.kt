/*
 * Builds the CreateApplicationViewModel for the waiver Musataha flow on demand. create reads
 * navigation arguments from the module's fragment and builds one ResourcesLoader from its
 * activity. It then assembles a WaiverMusatahaController around the repositories and property id,
 * and hands the controller, both saved-state handles, and the workflow and its group to the shared
 * view model. The fragment must be attached and carry arguments when create runs.
 */
package ae.mitevel.dari.features.application.waiverMusataha.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.WaiverMusatahaWorkFlow
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaController
import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class WaiverMusatahaViewModelFactory(
    private val module: WaiverMusatahaModule,
    private val applicationRepo: ApplicationRepo,
    private val waiverMusatahaRepo: WaiverMusatahaRepo,
    private val propertyRepo: PropertyRepo,
    private val partiesRepo: PartiesRepo,
    private val companyRepo: CompanyRepo,
    private val waiverAnalytics: WaiverAnalytics,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: the result is always a CreateApplicationViewModel cast to T, so
     * this factory fits only requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // Resolved lazily on the first read of args, which is the propertyId access below; the
        // arguments bundle is parsed at that point.
        val args by NavArgsLazy(WaiverMusatahaFragmentArgs::class) {
            // A fragment without an arguments bundle fails here with IllegalStateException rather
            // than yielding defaults.
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        // requireActivity throws if the fragment is detached; the same loader is shared by the
        // controller and the view model.
        val resourcesLoader = ResourcesLoader(fragment.requireActivity())
        val allApplicationType = WaiverMusatahaWorkFlow
        val mainGroup = WaiverMusatahaWorkFlow.WaiverMusatahaGroup
        val controller = WaiverMusatahaController(
            repo = waiverMusatahaRepo,
            propertyRepo = propertyRepo,
            partiesRepo = partiesRepo,
            companyRepo = companyRepo,
            propertyId = args.propertyId,
            resourcesLoader = resourcesLoader,
            waiverAnalytics = waiverAnalytics,
        )
        val savedStateHandle = fragment.currentSavedStateHandle()
        val previousSavedStateHandle = fragment.previousSavedStateHandle()
        // An applicationId of 5 passes as 5, while -1 becomes null, so the view model receives no
        // id.
        return CreateApplicationViewModel(
            applicationWorkflow = allApplicationType,
            applicationWorkflowGroup = mainGroup,
            applicationRepo = applicationRepo,
            applicationController = controller,
            nestedScreenStateHandle = savedStateHandle,
            prevSavedStateHandle = previousSavedStateHandle,
            application = app,
            // -1 means no application id was passed
            applicationId = args.applicationId.takeUnless { it == -1L },
            resourcesLoader = resourcesLoader,
            workflowAnalytics = workflowAnalytics,
            applicationsAnalytic = applicationsAnalytic
        ) as T
    }
}
