/*
 * Creates the sub-services view model from the fragment's navigation arguments. create() reads
 * FragmentSubServicesArgs and records any selected service in the current saved state handle. It
 * then builds SubServicesViewModel from the injected repositories and analytics plus the argument
 * values.
 */
package ae.mitevel.dari.features.services.list.sub.di

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.services.list.sub.FragmentSubServicesArgs
import ae.mitevel.dari.features.services.list.sub.SubServicesViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class SubServicesViewModelFactory(
    private val module: SubServiceListModule,
    private val serviceRepo: ServiceRepo,
    private val propertyRepo: PropertyRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val analytics: ServicesAnalytics,
    private val workflowAnalytics: WorkflowAnalytics,
    private val servicePreValidationAnalytic: ServicePreValidationAnalytic,
    private val userUseCases: UserUseCases,
    private val professionalRepo: ProfessionalRepo,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: whatever class is requested, a SubServicesViewModel is returned
     * through an unchecked cast, so asking for another type fails only where the caller uses the
     * result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The delegate is lazy, so the arguments are first read on the next line, and navArgs
        // throws if the fragment has no arguments bundle.
        val args:FragmentSubServicesArgs by module.fragment.navArgs()
        val service = args.service
        // Expose the selected service to the current back stack entry
        if (service != null)
            // The service is written before construction so that the view model's handle already
            // holds it, and the write is skipped when there is no service or no handle.
            module.fragment.currentSavedStateHandle()?.set("selected_service", service)

        return SubServicesViewModel(
            serviceRepo,
            propertyRepo,
            keyValueDatabase,
            module.fragment.currentSavedStateHandle(),
            args.propertyId,
            args.propertyType,
            args.municipalityId,
            args.contractId,
            args.systemType,
            args.serviceType,
            analytics,
            workflowAnalytics,
            servicePreValidationAnalytic,
            userUseCases,
            professionalRepo,
            args.elmsProjectId,
            ResourcesLoader(module.fragment.requireContext())
        ) as T
    }
}
