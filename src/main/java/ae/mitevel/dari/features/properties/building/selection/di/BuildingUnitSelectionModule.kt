/*
 * Supplies the building-unit selection view model to Dagger. The model is built from the
 * fragment's navigation arguments plus the property and service repositories. Creation goes
 * through a ViewModelProvider bound to the fragment, so the factory runs only when the fragment's
 * store holds no instance yet. Later calls return the stored instance, and the repositories passed
 * to those calls go unused.
 */
package ae.mitevel.dari.features.properties.building.selection.di

import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionFragment
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionFragmentArgs
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class BuildingUnitSelectionModule(val fragment: BuildingUnitSelectionFragment) {

    @Provides
    fun provideViewModel(
        repo: PropertyRepo,
        serviceRepo: ServiceRepo,
        serviceDao: ServiceDao
    ): BuildingUnitSelectionViewModel {
        // requireContext and the saved-state handles are read inside the factory, so this must be
        // called while the fragment is attached.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // modelClass is not consulted: the factory always builds
                // BuildingUnitSelectionViewModel, which matches the class requested by get below,
                // so the unchecked cast holds.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The delegate reads the fragment's arguments bundle when navArgs is first
                    // used in the call below.
                    val navArgs by fragment.navArgs<BuildingUnitSelectionFragmentArgs>()
                    return BuildingUnitSelectionViewModel(
                        openMode = navArgs.openMode,
                        property = navArgs.building,
                        propertyId = navArgs.buildingId,
                        buildingRegistrationNumber = navArgs.buildingRegistrationNumber,
                        propertySystemType = navArgs.propertySystemType,
                        preSelectedPropertiesIds = navArgs.selectedProperties.toList(),
                        propertyRepo = repo,
                        resourcesLoader = ResourcesLoader(fragment.requireContext()),
                        filters = navArgs.filters.toList(),
                        prevSavedStateHandle = fragment.previousSavedStateHandle(),
                        savedStateHandle = fragment.currentSavedStateHandle(),
                        serviceType = navArgs.serviceType,
                        // -1 marks a missing application id
                        applicationId = navArgs.applicationId.takeIf { id -> id != -1L },
                        serviceRepo = serviceRepo,
                        serviceDao = serviceDao
                    ) as T
                }
            }).get(BuildingUnitSelectionViewModel::class.java)
    }
}
