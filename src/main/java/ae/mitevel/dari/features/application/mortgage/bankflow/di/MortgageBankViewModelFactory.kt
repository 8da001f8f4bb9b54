/*
 * Builds the mortgage bank view model when the fragment's ViewModelProvider first asks for one. It
 * reads the fragment's navigation arguments to choose the mortgage repository and the optional
 * application id, builds a MortgageBankController around that repository, and wraps it in a
 * CreateApplicationViewModel for the mortgage bank group of the mortgage workflow, along with the
 * fragment's current and previous saved state handles.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.MortgageWorkFlow
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.mortgage.bankflow.MortgageBankController
import ae.mitevel.dari.features.application.mortgage.bankflow.MortgageBankFragmentArgs
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Lazy

/**
 * Holds dependencies until create runs; the repositories stay Lazy here so resolution waits for
 * the argument check.
 */
class MortgageBankViewModelFactory(
    private val module: MortgageBankModule,
    val applicationRepo: ApplicationRepo,
    val nhlRepo: Lazy<MortgageRepo>,
    val mortgageRepo: Lazy<MortgageRepo>,
    val propertyRepo: PropertyRepo,
    val lookupRepo: LookUpsRepo,
    val app: Application,
    val workflowAnalytics: WorkflowAnalytics,
    val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a CreateApplicationViewModel, so a request for any
     * other class would fail only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The delegate reads the fragment's arguments when first accessed, so create must run
        // after the fragment has its arguments.
        val args: MortgageBankFragmentArgs by module.fragment.navArgs()
        // requireActivity throws if the fragment is not attached, so the view model must be
        // requested while attached.
        val resourcesLoader = ResourcesLoader(module.fragment.requireActivity())
        val controller = MortgageBankController(
            // National Housing Loan mortgages use their own repository
            if (args.applicationType == NationalHousingLoanMortgage) {
                nhlRepo.get()
            } else
                mortgageRepo.get(),
            propertyRepo,
            lookupRepo,
            args.applicationType,
            resourcesLoader
        )
        // One ResourcesLoader instance is shared by the controller and the view model.
        return CreateApplicationViewModel(
            MortgageWorkFlow,
            MortgageWorkFlow.MortgageBankGroup,
            applicationRepo,
            controller,
            module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(),
            app,
            // -1 means no application id was passed
            args.applicationId.takeIf { it != -1L },
            resourcesLoader,
            workflowAnalytics,
            applicationsAnalytic
        ) as T
    }
}
