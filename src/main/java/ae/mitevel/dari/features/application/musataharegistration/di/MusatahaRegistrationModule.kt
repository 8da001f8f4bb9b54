/*
 * Supplies the Musataha registration screen with a CreateApplicationViewModel set up for the
 * Musataha registration workflow and form group. The module holds the fragment, which lets it read
 * the fragment's navigation arguments, context and saved-state handles once the view model is
 * actually created. The factory builds a MusatahaRegistrationApplicationController from the repo,
 * a ResourcesLoader, the property id and the current saved-state handle. It then passes that
 * controller into the generic view model together with the repositories and analytics the
 * component provides.
 */
package ae.mitevel.dari.features.application.musataharegistration.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistrationWorkflow
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistrationWorkflow.MusatahaRegistrationFormGroup
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationApplicationController
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationFragment
import ae.mitevel.dari.features.application.musataharegistration.MusatahaRegistrationFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class MusatahaRegistrationModule(private val fragment: MusatahaRegistrationFragment) {

    @Provides
    fun provideViewModel(
        musatahaRegistrationRepo: MusatahaRegistrationRepo,
        applicationRepo: ApplicationRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic
    ): CreateApplicationViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // navArgs is a lazy delegate, so the fragment's arguments are only read here,
                // inside create, when args is first used.
                val args by fragment.navArgs<MusatahaRegistrationFragmentArgs>()
                // requireContext throws IllegalStateException if the fragment is not attached at
                // the moment the view model is first created.
                val resourcesLoader = ResourcesLoader(fragment.requireContext())
                // The same currentSavedStateHandle is given to both the controller and the view
                // model. The applicationId -1 is passed on as null, while 42 stays 42.
                return CreateApplicationViewModel(
                    applicationWorkflow = MusatahaRegistrationWorkflow,
                    applicationWorkflowGroup = MusatahaRegistrationFormGroup,
                    applicationRepo = applicationRepo,
                    applicationController = MusatahaRegistrationApplicationController(
                        musatahaRegistrationRepo,
                        resourcesLoader,
                        args.propertyId,
                        fragment.currentSavedStateHandle()
                    ),
                    nestedScreenStateHandle = fragment.currentSavedStateHandle(),
                    prevSavedStateHandle = fragment.previousSavedStateHandle(),
                    application = app,
                    applicationId = args.applicationId.takeIf { it != -1L },
                    resourcesLoader = resourcesLoader,
                    workflowAnalytics = workflowAnalytics,
                    applicationsAnalytic = applicationsAnalytic
                ) as T
            }
        }
        // Keyed to the fragment's ViewModelStore: the factory runs only when no
        // CreateApplicationViewModel exists yet for this fragment, and later calls return the
        // stored instance.
        return ViewModelProvider(fragment, factory)[CreateApplicationViewModel::class.java]
    }
}
