/*
 * Builds the lease screen's CreateApplicationViewModel. It reads the fragment's navigation
 * arguments through the module, turns -1 ids into null and sets the lease unit type on the leasing
 * repo. It then builds a LeaseController from the repos and arguments and wraps it in a view model
 * bound to the lease registration workflow. The same leasing repo goes to the controller and, as
 * applicationRepo, to the view model, so both work on one instance.
 */
package ae.mitevel.dari.features.application.lease.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.LeaseRegistrationWorkflow
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.lease.LeaseController
import ae.mitevel.dari.features.application.lease.LeaseFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

/**
 * Holds the dependencies only to forward them; the module is kept for its fragment.
 */
@Suppress("LongParameterList")
internal class LeaseViewModelFactory(
    private val module: LeaseModule,
    private val leaseRepo: LeasingRepo,
    private val propertyRepo: PropertyRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val companyRepo: CompanyRepo,
    private val leaseAnalytics: LeaseAnalytics,
    private val serviceRepo: ServiceRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: the result is always a CreateApplicationViewModel cast to T,
     * which holds only when the requested class is that type or a supertype, as in LeaseModule.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // navArgs is lazy, so the fragment's arguments Bundle is parsed on first use of args
        // below.
        val args by module.fragment.navArgs<LeaseFragmentArgs>()
        // requireActivity throws if the fragment is not attached, so create must run while it is.
        val resourcesLoader = ResourcesLoader(module.fragment.requireActivity())
        // -1 marks an id that was not passed to the screen
        val municipalityId =
            if (args.municipalityId != -1L) args.municipalityId else null
        // For example, a contractId of 42 is passed on as 42, while the default -1 becomes null.
        val contractId =
            if (args.contractId != -1L) args.contractId else null
        val applicationId =
            if (args.applicationId != -1L) args.applicationId else null

        // Set on the shared repo before the controller and view model that receive this repo are
        // created.
        leaseRepo.leaseUnitType = args.leaseUnitSelectionType
        // A null propertiesId array from the arguments becomes an empty list.
        val controller = LeaseController(
            leaseRepo = leaseRepo,
            propertyRepo = propertyRepo,
            companyRepo = companyRepo,
            createPropertiesIds = args.propertiesId?.toList().orEmpty(),
            municipalityId = municipalityId,
            contractId = contractId,
            propertySystemType = args.systemType,
            resourcesLoader = resourcesLoader,
            leasingApplicationType = ApplicationTypeKey.getType(args.applicationTypeKey.key),
            leaseAnalytics = leaseAnalytics,
            leaseUnitSelectionType = args.leaseUnitSelectionType,
            handle = module.fragment.currentSavedStateHandle(),
            serviceRepo = serviceRepo,
        )
        // The controller's handle and nestedScreenStateHandle come from the same current entry,
        // and prevSavedStateHandle comes from the previous one. applicationId stays null when no
        // id was passed.
        val viewModel = CreateApplicationViewModel(
            applicationWorkflow = LeaseRegistrationWorkflow,
            applicationWorkflowGroup = LeaseRegistrationWorkflow.LeaseRegistrationFormGroup,
            applicationRepo = leaseRepo,
            applicationController = controller,
            nestedScreenStateHandle = module.fragment.currentSavedStateHandle(),
            prevSavedStateHandle = module.fragment.previousSavedStateHandle(),
            application = app,
            applicationId = applicationId,
            resourcesLoader = resourcesLoader,
            workflowAnalytics = workflowAnalytics,
            applicationsAnalytic = applicationsAnalytic,
        )

        // Unchecked: it is correct only under the modelClass rule described on create.
        return viewModel as T
    }
}
