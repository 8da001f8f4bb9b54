/*
 * Builds PropertiesListViewModel for the ViewModelProvider that PropertyListModule creates. It
 * keeps the module rather than the fragment and reads module.fragment inside create. That way the
 * navigation arguments, saved state handles, activity resources and shared filters view model are
 * taken from the fragment at the moment a new view model is needed.
 */
package ae.mitevel.dari.features.properties.list.di

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.properties.list.FragmentPropertiesListArgs
import ae.mitevel.dari.features.properties.list.PropertiesListViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class PropertyListViewModelFactory(
    private val module: PropertyListModule,
    private val repo: PropertyRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val userUseCases: UserUseCases,
    private val propertiesAnalytics: PropertiesAnalytics,
    private val serviceDao: ServiceDao,
    private val keyValueDatabase: KeyValueDatabase
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always returns a PropertiesListViewModel; the cast to T is
     * unchecked, which this annotation silences.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // This lazy delegate parses the fragment arguments on first access below, and reading them
        // fails if the fragment has no arguments.
        val args: FragmentPropertiesListArgs by fragment.navArgs()
        // Null array arguments become empty lists, and an applicationId of -1 becomes null, so -1
        // passes null while 42 passes 42. The final two parameters are passed by name.
        return PropertiesListViewModel(
            repo,
            ResourcesLoader(fragment.requireActivity()),
            fragment.mainFiltersViewModel().onApplyFilter,
            fragment.previousSavedStateHandle(),
            fragment.currentSavedStateHandle(),
            args.selectedProperties?.toList() ?: emptyList(),
            lookUpsRepo,
            userUseCases,
            args.openMode,
            args.systemType,
            args.serviceType,
            propertiesAnalytics,
            args.propertyId,
            args.buildingRegistrationNumber,
            args.preSelectedFilters?.toList() ?: emptyList(),
            // -1 stands for "no application"
            if (args.applicationId == -1L) null else args.applicationId,
            serviceDao = serviceDao,
            keyValueDatabase = keyValueDatabase
        ) as T
    }
}
