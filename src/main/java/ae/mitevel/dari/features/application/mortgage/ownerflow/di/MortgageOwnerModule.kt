/*
 * Builds the CreateApplicationViewModel for the mortgage owner step, set up with the mortgage
 * workflow and its owner group. The held fragment is the ViewModelStore owner and also supplies
 * the navigation arguments, both saved-state handles and the activity for resources. Dagger passes
 * in repositories and analytics, and the factory combines them with the arguments into a
 * MortgageOwnerController that it hands to the view model.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.entity.application.MortgageWorkFlow
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.mortgage.ownerflow.MortgageOwnerController
import ae.mitevel.dari.features.application.mortgage.ownerflow.MortgageOwnerFragment
import ae.mitevel.dari.features.application.mortgage.ownerflow.MortgageOwnerFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Lazy
import dagger.Module
import dagger.Provides

/**
 * Build this with the fragment being injected, since every lookup below reads from it.
 */
@Module
class MortgageOwnerModule(private val fragment: MortgageOwnerFragment) {

    /**
     * The suppression covers the `as T` cast in create; the indexing call at the bottom asks this
     * factory only for CreateApplicationViewModel.
     */
    @Suppress("unchecked_cast")
    @Provides
    @FeatureScope
    fun provideViewModel(
        applicationRepo: ApplicationRepo,
        app: Application,
        workflowAnalytics: WorkflowAnalytics,
        mortgageRepo: Lazy<MortgageRepo>,
        nhlRepo: Lazy<MortgageRepo>,
        propertyRepo: PropertyRepo,
        lookUpsRepo: LookUpsRepo,
        userRepo: UserRepo,
        applicationsAnalytic: ApplicationsAnalytic,
    ): CreateApplicationViewModel = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            // Runs only when the fragment's ViewModelStore holds no CreateApplicationViewModel
            // yet; after a configuration change the stored instance is returned, so the
            // dependencies passed the first time stay in use.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The delegate reads the fragment arguments on first use of args, inside this
                // call.
                val args: MortgageOwnerFragmentArgs by fragment.navArgs()
                // requireActivity throws if the fragment is not attached; the controller and the
                // view model share this one loader.
                val resourcesLoader = ResourcesLoader(fragment.requireActivity())
                // Only one of the two Lazy repositories has get() called, so the other is never
                // created; applicationId maps -1L to null, while 42L stays 42L.
                return CreateApplicationViewModel(
                    applicationWorkflow = MortgageWorkFlow,
                    applicationWorkflowGroup = MortgageWorkFlow.MortgageOwnerGroup,
                    applicationRepo = applicationRepo,
                    applicationController = MortgageOwnerController(
                        appType = args.applicationType,
                        propertyId = args.propertyId,
                        // National housing loan mortgages use their own repository
                        mortgageRepo = if (args.applicationType == NationalHousingLoanMortgage) nhlRepo.get() else mortgageRepo.get(),
                        propertyRepo = propertyRepo,
                        lookUpsRepo = lookUpsRepo,
                        userRepo = userRepo,
                        resourcesLoader = resourcesLoader
                    ),
                    nestedScreenStateHandle = fragment.currentSavedStateHandle(),
                    prevSavedStateHandle = fragment.previousSavedStateHandle(),
                    resourcesLoader = resourcesLoader,
                    workflowAnalytics = workflowAnalytics,
                    applicationsAnalytic = applicationsAnalytic,
                    application = app,
                    // -1 means there is no existing application
                    applicationId = args.applicationId.takeUnless { it == -1L }
                ) as T

            }
        },
    )[CreateApplicationViewModel::class.java]
}
