/*
 * Builds the rent payment application view model from injected repositories and analytics plus the
 * fragment's navigation arguments. create ignores which class is requested and returns a
 * CreateApplicationViewModel set up with the rent payment workflow and a RentPaymentController. It
 * must therefore only be handed to a ViewModelProvider that asks for that type, as the
 * provide-factory does. The fragment's arguments, activity and saved-state handles are all read
 * inside create, so it has to run while the fragment is attached, or requireActivity throws.
 */
package ae.mitevel.dari.features.application.rentPayment.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.RentPaymentWorkFlow
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.rentPayment.RentPaymentController
import ae.mitevel.dari.features.application.rentPayment.RentPaymentFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class RentPaymentViewModelFactory(
    private val module: RentPaymentModule,
    private val applicationRepo: ApplicationRepo,
    private val rentPaymentRepo: RentPaymentRepo,
    private val paymentStructureRepo: PaymentRepo,
    private val propertyRepo: PropertyRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are parsed by fromBundle the first time args is accessed. A fragment with no
        // arguments makes that access throw IllegalStateException, while missing keys yield -1.
        val args: RentPaymentFragmentArgs by NavArgsLazy(
            RentPaymentFragmentArgs::class,
            RentPaymentArgumentsProvider(fragment = module.fragment)
        )
        // One loader, built from the host activity, is shared by the controller and the view
        // model.
        val resourceLoader = ResourcesLoader(module.fragment.requireActivity())
        return CreateApplicationViewModel(
            applicationWorkflowGroup = RentPaymentWorkFlow.RentPaymentGroup,
            applicationWorkflow = RentPaymentWorkFlow,
            applicationRepo = applicationRepo,
            applicationController = RentPaymentController(
                repo = rentPaymentRepo,
                paymentStructureRepo = paymentStructureRepo,
                propertyRepo = propertyRepo,
                propertyId = args.propertyId,
                resourcesLoader = resourceLoader
            ),
            nestedScreenStateHandle = module.fragment.currentSavedStateHandle(),
            prevSavedStateHandle = module.fragment.previousSavedStateHandle(),
            resourcesLoader = resourceLoader,
            application = app,
            // -1 means no existing application was passed
            applicationId = args.applicationId.takeIf { it != -1L },
            workflowAnalytics = workflowAnalytics,
            applicationsAnalytic = applicationsAnalytic
        ) as T
    }
}
