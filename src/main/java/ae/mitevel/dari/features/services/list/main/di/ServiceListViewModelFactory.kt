/*
 * Builds ServicesViewModel from the injected repository, key-value store and analytics, plus
 * values taken from the fragment held by ServiceListModule. The fragment's navigation arguments
 * fill the preselection fields, and its saved-state handle is passed through. ServiceListModule
 * hands this factory to ViewModelProvider, which calls create only when the fragment has no view
 * model yet.
 */
package ae.mitevel.dari.features.services.list.main.di

import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.services.list.main.FragmentServicesArgs
import ae.mitevel.dari.features.services.list.main.ServicesViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class ServiceListViewModelFactory(
    private val module: ServiceListModule,
    private val serviceRepo: ServiceRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val analytics: ServicesAnalytics
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate reads the fragment's arguments bundle when args is first accessed,
        // which is the first property read below.
        val args: FragmentServicesArgs by module.fragment.navArgs()
        // modelClass is ignored and a ServicesViewModel is always returned, cast to T, so this
        // factory suits only requests for ServicesViewModel.
        return ServicesViewModel(
            serviceRepo = serviceRepo,
            keyValueData = keyValueDatabase,
            currentSavedStateHandle = module.fragment.currentSavedStateHandle(),
            preSelectedPropertyId = args.propertyId,
            propertyType = args.propertyType,
            municipalityId = args.municipalityId,
            contractId = args.contractId,
            propertySystemType = args.systemType,
            selectedServiceType = args.serviceType,
            analytics = analytics,
            preSelectedElmsProjectId = args.elmsProjectId
        ) as T
    }
}
