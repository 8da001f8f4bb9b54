/*
 * Builds the mortgage release CreateApplicationViewModel from the fragment's navigation arguments.
 * It wires the workflow, repository, controller, saved-state handles and analytics together so the
 * generic application flow runs the mortgage release steps.
 */
package ae.mitevel.dari.features.application.mortgage.release.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.MortgageReleaseWorkFlow
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseController
import ae.mitevel.dari.features.application.mortgage.release.MortgageReleaseFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

/**
 * Holds the module rather than the fragment itself, and reads module.fragment only inside create.
 */
class MortgageReleaseViewModelFactory(
    private val module: MortgageReleaseModule,
    private val mortgageReleaseRepo: MortgageReleaseRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val userRepo: UserRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // NavArgsLazy parses MortgageReleaseFragmentArgs from the bundle on the first args.value
        // and reuses the result afterwards. It throws IllegalStateException through
        // FragmentArgumentsProvider when the fragment has no arguments.
        val args = NavArgsLazy(MortgageReleaseFragmentArgs::class, FragmentArgumentsProvider(module.fragment))
        val resourcesLoader = ResourcesLoader(module.fragment.requireActivity())
        // Sets the flag on the shared repository before the controller and ViewModel are built, so
        // both see the same repository state from the start.
        mortgageReleaseRepo.openFromReview = args.value.openFromReview

        // The factory ignores modelClass and always builds CreateApplicationViewModel. This fits
        // only requests for that class, such as the one made by the module.
        return CreateApplicationViewModel(
            MortgageReleaseWorkFlow,
            MortgageReleaseWorkFlow.MortgageReleaseGroup,
            mortgageReleaseRepo,
            MortgageReleaseController(
                args.value.applicationType,
                args.value.contractId,
                args.value.openFromReview,
                mortgageReleaseRepo,
                applicationPropertyRepo,
                userRepo,
                lookUpsRepo,
                resourcesLoader
            ),
            module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(),
            app,
            // -1 marks a new application without an id
            args.value.applicationId.takeIf { it != -1L },
            resourcesLoader,
            workflowAnalytics,
            applicationsAnalytic
        ) as T
    }
}
