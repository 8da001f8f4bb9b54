/*
 * Builds the shared create-application view model for the DRC request-expert-opinion workflow and
 * its form group. Dagger supplies the repositories, the Application and both analytics objects. A
 * ViewModelProvider factory combines them with the fragment's navigation arguments, one resource
 * loader bound to the activity and a controller for this flow. Both the current and the previous
 * back-stack saved-state handles go into the view model, and the controller also receives the
 * current one.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.DRCRequestExpertOpinionWorkflow
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.RequestExpertOpinionController
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.RequestExpertOpinionFragment
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.RequestExpertOpinionFragmentArgs
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class RequestExpertOpinionModule(private val fragment: RequestExpertOpinionFragment) {
    @Provides
    fun provideViewModel(
        applicationRepo: ApplicationRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationsAnalytic: ApplicationsAnalytic,
        propertyRepo: PropertyRepo,
        drcRepo: DRCRepo,
        userRepo: UserRepo
    ): CreateApplicationViewModel {

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Declared inside create, so the navigation arguments are resolved only when a new
                // view model is actually built.
                val args: RequestExpertOpinionFragmentArgs by fragment.navArgs()

                // The same loader is shared by the controller and the view model
                val loader = ResourcesLoader(fragment.requireActivity())

                // The controller gets the repositories plus the current entry's saved-state
                // handle, from the same call later used for the view model.
                val controller = RequestExpertOpinionController(loader, drcRepo, propertyRepo, fragment.currentSavedStateHandle(), userRepo)

                // Arguments are positional, so their order must match the
                // CreateApplicationViewModel constructor. The unchecked cast holds only because
                // the get call below asks for CreateApplicationViewModel.
                return CreateApplicationViewModel(
                    DRCRequestExpertOpinionWorkflow,
                    DRCRequestExpertOpinionWorkflow.DRCRequestExpertOpinionFormGroup,
                    applicationRepo,
                    controller,
                    fragment.currentSavedStateHandle(),
                    fragment.previousSavedStateHandle(),
                    app,
                    args.applicationId,
                    loader,
                    workflowAnalytics,
                    applicationsAnalytic
                ) as T
            }
        }

        // Scoped to the fragment, so a stored view model is reused. A new controller and loader
        // are created only when no view model exists yet.
        return ViewModelProvider(fragment, factory).get(CreateApplicationViewModel::class.java)
    }
}
