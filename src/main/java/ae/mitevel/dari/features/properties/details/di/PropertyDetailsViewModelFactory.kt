/*
 * Builds PropertyDetailsViewModel from the injected repositories plus values taken from the
 * module's fragment. These are its navigation arguments, its activity, used as resources loader
 * and context, and its saved state handle. The arguments are parsed through
 * FragmentPropertyDetailsArgs, so a bundle missing propertyID or systemType makes create throw.
 */
package ae.mitevel.dari.features.properties.details.di

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.properties.details.FragmentPropertyDetailsArgs
import ae.mitevel.dari.features.properties.details.PropertyDetailsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class PropertyDetailsViewModelFactory(
    private val module: PropertyDetailsModule,
    private val propertyRepo:PropertyRepo,
    private val serviceRepo: ServiceRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val applicationRepo:ApplicationsRepo,
    private val propertiesAnalytics: PropertiesAnalytics,
    private val userUseCase: UserUseCases,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // The navArgs delegate reads the fragment's arguments lazily and parses them on the first
        // access below.
        val arguments by fragment.navArgs<FragmentPropertyDetailsArgs>()
        return PropertyDetailsViewModel(
            propertyRepo = propertyRepo,
            serviceRepo = serviceRepo,
            resourcesLoader = ResourcesLoader(module.fragment.requireActivity()),
            keyValueDatabase = keyValueDatabase,
            propertyID = arguments.propertyID,
            propertySystemType = arguments.systemType,
            propertyType = arguments.propertyType,
            applicationsRepo = applicationRepo,
            propertiesAnalytics = propertiesAnalytics,
            handle = module.fragment.currentSavedStateHandle(),
            userUseCases = userUseCase,
            context = module.fragment.requireActivity()
        ) as T
    }
}
