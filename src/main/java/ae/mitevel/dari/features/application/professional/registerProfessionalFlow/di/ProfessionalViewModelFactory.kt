/*
 * Builds the CreateApplicationViewModel for the professional registration flow from the
 * professional workflow and form group, a ProfessionalController and the fragment's saved-state
 * handles. Navigation arguments are read lazily from the fragment held by the module; the first
 * access parses the bundle and later reads reuse the result. The factory ignores the requested
 * class and always returns a CreateApplicationViewModel cast to T.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ProfessionalWorkflow
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalController
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalFragmentArgs
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class ProfessionalViewModelFactory(
    private val module: ProfessionalModule,
    private val professionalRepo: ProfessionalRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val userRepo: UserRepo,
    private val serviceRepo: ServiceRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so a request for a class that CreateApplicationViewModel does not
     * extend only fails later, where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reading args.value throws IllegalStateException through FragmentArgumentsProvider if the
        // fragment has no arguments, and requireActivity on the next line throws unless the
        // fragment is attached.
        val args = NavArgsLazy(ProfessionalFragmentArgs::class, FragmentArgumentsProvider(module.fragment))
        // One loader is shared by the controller and the view model
        val resourcesLoader = ResourcesLoader(module.fragment.requireActivity())
        // professionType and applicationType go to the controller, while applicationId and both
        // saved-state handles go to the view model, all read once at creation.
        return CreateApplicationViewModel(
            ProfessionalWorkflow,
            ProfessionalWorkflow.ProfessionalFormGroup,
            professionalRepo,
            ProfessionalController(
                resourcesLoader,
                professionalRepo,
                lookUpsRepo,
                userRepo,
                serviceRepo,
                args.value.professionType,
                args.value.applicationType
            ),
            module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(),
            app,
            args.value.applicationId,
            resourcesLoader,
            workflowAnalytics,
            applicationsAnalytic
        ) as T
    }
}
