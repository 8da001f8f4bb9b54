/*
 * Builds the add-employee CreateApplicationViewModel by hand, reading navigation arguments and
 * saved-state handles from the fragment held in AddEmployeeModule. The view model gets the
 * add-employee workflow and its form group, the repositories, and an AddEmployeeController that
 * shares the same ResourcesLoader and current saved-state handle. The cast to T holds because the
 * provider asks for CreateApplicationViewModel.
 */
package ae.mitevel.dari.features.application.addemployee.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddEmployeeWorkflow
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.application.addemployee.AddEmployeeController
import ae.mitevel.dari.features.application.addemployee.AddEmployeeFragmentArgs
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class AddEmployeeViewModelFactory(
    private val module: AddEmployeeModule,
    private val employeeRepo: EmployeeRepo,
    private val propertyRepo: PropertyRepo,
    private val partiesRepo: PartiesRepo,
    private val companyRepo: CompanyRepo,
    private val userUseCases: UserUseCases,
    private val userRepo: UserRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {
    /**
     * This must run while the fragment is attached, because requireContext throws otherwise.
     * Reading navArgs also throws if the fragment has no arguments.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The delegate is lazy, so the Bundle is parsed on first access. That happens when
        // isAdminReview is read for the controller, before applicationId is read.
        val navArgs: AddEmployeeFragmentArgs by NavArgsLazy(
            AddEmployeeFragmentArgs::class,
            FragmentArgumentsProvider(module.fragment)
        )
        // One loader instance goes to both the controller and the view model.
        val loader = ResourcesLoader(module.fragment.requireContext())
        // currentSavedStateHandle is fetched twice, once for the controller and once for the view
        // model. previousSavedStateHandle goes only to the view model.
        return CreateApplicationViewModel(
            AddEmployeeWorkflow,
            AddEmployeeWorkflow.AddEmployeeFormGroup,
            employeeRepo,
            AddEmployeeController(
                loader,
                employeeRepo,
                propertyRepo,
                partiesRepo,
                companyRepo,
                userUseCases,
                module.fragment.currentSavedStateHandle(),
                navArgs.isAdminReview,
                userRepo
            ),
            module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(),
            app,
            navArgs.applicationId,
            loader,
            workflowAnalytics,
            applicationsAnalytic

        ) as T
    }
}
