/*
 * Assembles the CreateApplicationViewModel used by DRCFragment. Inside create, it reads
 * applicationId from the fragment's navigation arguments. It then builds a DRCController from the
 * loader, DRCRepo, PropertyRepo, a current saved state handle and UserRepo. Finally it passes that
 * controller, together with DRCWorkflow, its DRCFormGroup, both saved state handles, the
 * application and the two analytics objects, into the view model.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.DRCWorkflow
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCController
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCFragmentArgs
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class DRCModuleViewModelFactory(
    private val module: DRCModule,
    private val drcRepo: DRCRepo,
    private val propertyRepo: PropertyRepo,
    private val userRepo: UserRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The args delegate reads the fragment's arguments lazily, and requireActivity below
        // throws IllegalStateException if the fragment is detached, so create must run on an
        // attached fragment that carries its arguments.
        val args: DRCFragmentArgs by module.fragment.navArgs()
        // One loader is shared by the controller and the view model
        val loader = ResourcesLoader(module.fragment.requireActivity())
        // currentSavedStateHandle is fetched separately for the controller and for the view model,
        // while the previous handle goes only to the view model.
        return CreateApplicationViewModel(
            DRCWorkflow,
            DRCWorkflow.DRCFormGroup,
            drcRepo,
            DRCController(
                loader,
                drcRepo,
                propertyRepo,
                module.fragment.currentSavedStateHandle(),
                userRepo
            ),
            module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(),
            app,
            args.applicationId,
            loader,
            workflowAnalytics,
            applicationsAnalytic
        ) as T
    }
}
