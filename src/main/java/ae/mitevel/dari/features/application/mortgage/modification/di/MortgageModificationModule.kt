/*
 * Supplies the CreateApplicationViewModel for the mortgage modification screen. It goes through
 * ViewModelProvider on the fragment held by the module, so the instance lives in that fragment's
 * ViewModelStore. The factory below runs only when the store has no instance yet. On creation it
 * reads the fragment's navigation arguments and sets the repository's review flag. It then builds
 * a MortgageModificationController and hands it to the view model, together with the workflow
 * objects, saved-state handles, application and analytics. Because it reads navArgs and calls
 * requireActivity, it must run while the fragment has its arguments and is attached to an
 * activity.
 */
package ae.mitevel.dari.features.application.mortgage.modification.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.entity.application.MortgageModificationWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageModificationWorkFlow.MortgageModificationOwnerGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.mortgage.modification.MortgageModificationController
import ae.mitevel.dari.features.application.mortgage.modification.MortgageModificationFragment
import ae.mitevel.dari.features.application.mortgage.modification.MortgageModificationFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class MortgageModificationModule(private val fragment: MortgageModificationFragment) {

    @FeatureScope
    @Provides
    fun provideViewModel(
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        applicationPropertyRepo: ApplicationPropertyRepo,
        userUseCase: UserUseCases,
        mortgageModificationRepo: MortgageModificationRepo,
        lookUpsRepo: LookUpsRepo,
        applicationsAnalytic: ApplicationsAnalytic,
    ): CreateApplicationViewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because modelClass is never inspected. The only request made
            // through this factory is for CreateApplicationViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The navArgs delegate parses the fragment's arguments Bundle when first accessed
                // and fails if required arguments are missing.
                val navArgs: MortgageModificationFragmentArgs by fragment.navArgs()
                val applicationStep = ApplicationStep.getValue(navArgs.applicationStep)
                // A single ResourcesLoader is passed to both the controller and the view model.
                val resourcesLoader = ResourcesLoader(fragment.requireActivity())
                // The flag is set on the repository before that repository is passed to the
                // controller and the view model.
                mortgageModificationRepo.setOpenFromReview(navArgs.openFromReview)
                // The same repository instance goes to both the view model and the controller. An
                // applicationId of -1 becomes null, so -1L is passed as null and 42L is passed as
                // 42.
                return CreateApplicationViewModel(
                    MortgageModificationWorkFlow,
                    MortgageModificationOwnerGroup,
                    mortgageModificationRepo,
                    MortgageModificationController(
                        applicationType = navArgs.applicationType,
                        contractId = navArgs.contractId,
                        openFromReview = navArgs.openFromReview,
                        repository = mortgageModificationRepo,
                        applicationPropertyRepo = applicationPropertyRepo,
                        userUseCases = userUseCase,
                        lookUpsRepo = lookUpsRepo,
                        resourcesLoader = resourcesLoader,
                        applicationStep = applicationStep
                    ),
                    fragment.currentSavedStateHandle(),
                    fragment.previousSavedStateHandle(),
                    app,
                    applicationId = navArgs.applicationId.takeUnless { id -> id == -1L },
                    resourcesLoader = resourcesLoader,
                    workflowAnalytics = workflowAnalytics,
                    applicationsAnalytic = applicationsAnalytic

                ) as T
            }
        },
    )[CreateApplicationViewModel::class.java]
}
