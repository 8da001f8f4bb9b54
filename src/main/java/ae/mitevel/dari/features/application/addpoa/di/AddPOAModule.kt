/*
 * Provides the CreateApplicationViewModel for the add-POA flow, built through a ViewModelProvider
 * factory tied to the fragment passed into the module. The factory runs only when the fragment's
 * store holds no such ViewModel yet. When it runs, it reads the navigation arguments and builds a
 * ResourcesLoader from the fragment's context. It then gives an AddPOAController and the ViewModel
 * the same current saved-state handle, so both see the same nested-screen state. The previous
 * back-stack entry's handle is also passed to the ViewModel.
 */
package ae.mitevel.dari.features.application.addpoa.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPOAWorkflow
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.features.application.addpoa.AddPOAController
import ae.mitevel.dari.features.application.addpoa.AddPOAFragment
import ae.mitevel.dari.features.application.addpoa.AddPOAFragmentArgs
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class AddPOAModule (
    val fragment: AddPOAFragment
) {

    /**
     * Dagger supplies the repositories and analytics on each call, but they reach a new ViewModel
     * only on first creation. Later calls for the same fragment return the stored instance, and
     * these arguments go unused.
     */
    @Provides
    fun provideViewModel(
        poaRepo: POARepo,
        applicationRepo: ApplicationRepo,
        userRepo: UserRepo,
        lookUpsRepo: LookUpsRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic
    ): CreateApplicationViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // navArgs returns a lazy delegate, so the fragment's arguments are parsed on the
                // first args.value read below.
                val args = fragment.navArgs<AddPOAFragmentArgs>()
                // requireContext throws if the fragment is not attached, so the ViewModel may only
                // be requested while it is attached.
                val resourcesLoader = ResourcesLoader(fragment.requireContext())
                // An applicationId of -1 means a new application rather than an edit
                @Suppress("UNCHECKED_CAST")
                return CreateApplicationViewModel(
                    applicationWorkflow = AddPOAWorkflow,
                    applicationWorkflowGroup = AddPOAWorkflow.AddPOAFormGroup,
                    applicationRepo = applicationRepo,
                    applicationController = AddPOAController(
                        poaRepo = poaRepo,
                        lookUpsRepo = lookUpsRepo,
                        userRepo = userRepo,
                        resourcesLoader = resourcesLoader,
                        isEdit = (args.value.applicationId != -1L),
                        handle = fragment.currentSavedStateHandle()

                    ),
                    nestedScreenStateHandle = fragment.currentSavedStateHandle(),
                    prevSavedStateHandle = fragment.previousSavedStateHandle(),
                    application = app,
                    applicationId = if (args.value.applicationId != -1L) args.value.applicationId else null,
                    resourcesLoader = resourcesLoader,
                    workflowAnalytics = workflowAnalytics,
                    applicationsAnalytic = applicationsAnalytic
                ) as T
            }
        }
        return ViewModelProvider(fragment, factory)[CreateApplicationViewModel::class.java]
    }
}
