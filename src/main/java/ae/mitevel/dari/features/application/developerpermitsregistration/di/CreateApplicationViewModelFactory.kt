/*
 * Creates the CreateApplicationViewModel for the permit screen from the hosting fragment's
 * navigation arguments. The application type's remote key selects one of three workflows and its
 * matching form group, with project launch as the fallback for any other key. A PermitsController
 * is built from the same arguments and repositories. One ResourcesLoader instance is shared
 * between that controller and the view model. The fragment is reached through the module, so
 * creation must happen while that fragment is attached to an activity.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibitionWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibitionWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunchWorkflow
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.developerpermitsregistration.PermitFragmentArgs
import ae.mitevel.dari.features.application.developerpermitsregistration.PermitsController

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class CreateApplicationViewModelFactory(
    val module: PermitsModule,
    val applicationRepo: ApplicationRepo,
    val lookUpsRepo: LookUpsRepo,
    val developerPermitsRepo: DeveloperPermitsRepo,
    val directoryRepo: DirectoryRepo,
    val app: Application,
    val workflowAnalytics: WorkflowAnalytics,
    val applicationsAnalytic: ApplicationsAnalytic,
) :
    ViewModelProvider.Factory {
    /**
     * Returns a CreateApplicationViewModel whatever modelClass is requested, so the unchecked cast
     * only holds when the caller asks for that class, as provideViewModel does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(module.fragment) {
            // navArgs parses the fragment's arguments on first access and throws if the fragment
            // has none.
            val args: PermitFragmentArgs by navArgs()
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val resourcesLoader = ResourcesLoader(requireActivity())
            val workflow =
                when (args.applicationType.getRemoteKey().key) {
                    ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION.key -> {
                        RealStateLocalExhibitionWorkflow
                    }

                    ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION.key -> {
                        RealStateForeignExhibitionWorkflow
                    }

                    else -> {
                        RealStateProjectLaunchWorkflow
                    }
                }

            // The form group is picked by a second when on the same key. Its branches must stay in
            // step with the workflow branches above, or a workflow would be paired with another
            // type's form group.
            return CreateApplicationViewModel(
                workflow,
                when (args.applicationType.getRemoteKey().key) {
                    ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION.key -> {
                        RealStateLocalExhibitionWorkflow.RealStateLocalExhibitionFormGroup
                    }

                    ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION.key -> {
                        RealStateForeignExhibitionWorkflow.RealStateForeignExhibitionFormGroup
                    }

                    else -> {
                        RealStateProjectLaunchWorkflow.RealStateProjectLaunchFormGroup
                    }
                },
                applicationRepo,
                PermitsController(
                    resourcesLoader = resourcesLoader,
                    lookUpsRepo = lookUpsRepo,
                    projectId = args.elmsProjectId,
                    appType = args.applicationType,
                    developerPermitsRepo = developerPermitsRepo,
                    directoryRepo = directoryRepo,
                ),
                this.currentSavedStateHandle(),
                this.previousSavedStateHandle(),
                app,
                args.applicationId,
                resourcesLoader = resourcesLoader,
                workflowAnalytics,
                applicationsAnalytic,
            ) as T
        }
    }
}
