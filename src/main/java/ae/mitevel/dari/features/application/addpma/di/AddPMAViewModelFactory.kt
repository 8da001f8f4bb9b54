/*
 * Builds the add-PMA view model: a CreateApplicationViewModel driven by an AddPMAController, both
 * fed from repositories and analytics held by the factory and from values read off the fragment in
 * AddPMAModule. Navigation arguments are parsed from the fragment's bundle through
 * FragmentArgumentsProvider, and IDs of -1 are treated as absent. The view model and the
 * controller share one ResourcesLoader built from the fragment's context, and both receive the
 * fragment's current saved-state handle.
 */
package ae.mitevel.dari.features.application.addpma.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.local.entity.application.AddPMAWorkFlow
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.features.application.addpma.AddPMAController
import ae.mitevel.dari.features.application.addpma.AddPMAFragmentArgs
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

/**
 * Holds only dependencies; every fragment-dependent value is read when create runs, so create must
 * run while the fragment is attached and has arguments.
 */
class AddPMAViewModelFactory(
    private val module: AddPMAModule,
    private val applicationRepo: ApplicationRepo,
    private val pmaRepo: PMARepo,
    private val companyRepo: CompanyRepo,
    private val partiesRepo: PartiesRepo,
    private val userRepo: UserRepo,
    private val paymentRepo: PaymentRepo,
    private val pmaAnalytics: PMAAnalytics,
    private val lookUpsRepo: LookUpsRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic,
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, the result is a CreateApplicationViewModel; the cast to T
     * is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The bundle is fetched and parsed when args.value is first read, and a null bundle throws
        // from FragmentArgumentsProvider.
        val args = NavArgsLazy(AddPMAFragmentArgs::class, FragmentArgumentsProvider(module.fragment))

        // requireContext throws IllegalStateException if the fragment is not attached.
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        // -1 means absent for IDs: a contractId or applicationId of -1 becomes null, and isEdit is
        // true for any other applicationId, so 57 gives isEdit true and applicationId 57.
        return CreateApplicationViewModel(
            application = app,
            applicationRepo = applicationRepo,
            applicationController = AddPMAController(
                pmaRepo = pmaRepo,
                companyRepo = companyRepo,
                partiesRepo = partiesRepo,
                userRepo = userRepo,
                pmaType = args.value.pmaType,
                involvedParties = if (args.value.pmaType == PMAType.BANK) {
                    // Involved parties are forwarded only for BANK PMAs.
                    args.value.involvedParties
                } else {
                    // Every other PMA type gets null, even if the arguments carry parties.
                    null
                },
                contractId = args.value.contractId.takeIf { it != -1L },
                pmaApplicationType = args.value.applicationType,
                isEdit = args.value.applicationId != -1L,
                resourcesLoader = resourcesLoader,
                _isShowSuccessOnly = args.value.isShowSuccessOnly,
                handle = module.fragment.currentSavedStateHandle(),
                pmaAnalytics = pmaAnalytics,
                mainFilterApplyFlow = module.fragment.mainFiltersViewModel().onApplyFilter,
                lookUpsRepo = lookUpsRepo,
            ),
            applicationWorkflow = AddPMAWorkFlow,
            resourcesLoader = resourcesLoader,
            applicationWorkflowGroup = AddPMAWorkFlow.AddPMAGroup,
            nestedScreenStateHandle = module.fragment.currentSavedStateHandle(),
            prevSavedStateHandle = module.fragment.previousSavedStateHandle(),
            applicationId = args.value.applicationId.takeIf { it != -1L },
            applicationsAnalytic = applicationsAnalytic,
            workflowAnalytics = workflowAnalytics,
        ) as T
    }
}
