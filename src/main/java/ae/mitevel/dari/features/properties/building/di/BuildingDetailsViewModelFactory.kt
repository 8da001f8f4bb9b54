/*
 * Builds BuildingDetailsViewModel from the fragment's navigation arguments, the repository and a
 * ResourcesLoader, for the ViewModelProvider set up in BuildingDetailsModule.
 */
package ae.mitevel.dari.features.properties.building.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.properties.building.BuildingDetailsFragmentArgs
import ae.mitevel.dari.features.properties.building.BuildingDetailsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class BuildingDetailsViewModelFactory(
    private val module: BuildingDetailsModule,
    private val repo: PropertyRepo,
    ) : ViewModelProvider.Factory {

    /**
     * Always builds BuildingDetailsViewModel whatever modelClass is asked for, and the cast is
     * unchecked, so the factory only suits that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(module) {
            // navArgs reads the fragment's arguments lazily, so the arguments and requireContext
            // both need an attached fragment at the moment create runs.
            val args: BuildingDetailsFragmentArgs by fragment.navArgs()
            // The filters argument is copied into a List before it is passed on.
            BuildingDetailsViewModel(
                repo = repo,
                propertyId = args.propertyID,
                propertySystemType = args.systemType,
                buildingRegistrationNumber = args.buildingRegistrationNumber,
                resourcesLoader = ResourcesLoader(fragment.requireContext()), filters = args.filters.toList()
            ) as T
        }

}
