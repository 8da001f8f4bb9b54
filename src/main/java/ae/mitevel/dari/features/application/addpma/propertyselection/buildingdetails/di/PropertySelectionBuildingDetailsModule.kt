/*
 * Supplies the building-details view model by asking the fragment's ViewModelProvider for it, so a
 * stored instance is reused and the inline factory runs only on first creation. That factory reads
 * the fragment's navigation arguments and passes them to the view model constructor. Alongside
 * them it passes the injected repositories, DAO and analytics, the fragment's context, current and
 * previous saved-state handles, and the onApplyFilter flow from mainFiltersViewModel. The fragment
 * must be attached and carry its arguments when the provider first runs, because requireContext
 * and navArgs are read inside create.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.di

import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsFragment
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsFragmentArgs
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class PropertySelectionBuildingDetailsModule(
    val fragment: PropertySelectionBuildingDetailsFragment,
) {

    @FeatureScope
    @Provides
    fun provideViewModel(
        pmaRepo: PMARepo,
        repo: PropertyRepo,
        pmaAnalytics: PMAAnalytics,
        serviceDao: ServiceDao
    ): PropertySelectionBuildingDetailsViewModel {
        // With the fragment as store owner, a repeat lookup returns the existing view model, and
        // the dependencies passed to this call are then not used.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // modelClass is ignored and the result is cast to T unchecked; the cast holds
                // because the lookup below asks only for
                // PropertySelectionBuildingDetailsViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return with(fragment.navArgs<PropertySelectionBuildingDetailsFragmentArgs>().value) {
                        // A null selectedProperties becomes an empty list, so no selection and a
                        // null array look the same downstream; filters is converted with toList
                        // and is not null-checked.
                        PropertySelectionBuildingDetailsViewModel(
                            propertyId = propertyID,
                            buildingRegistrationNumber = buildingRegistrationNumber,
                            propertyRepo = repo,
                            pmaRepo = pmaRepo,
                            resourcesLoader = ResourcesLoader(fragment.requireContext()),
                            handle = fragment.currentSavedStateHandle(),
                            prevSavedStateHandle = fragment.previousSavedStateHandle(),
                            preSelectedProperties = selectedProperties?.toList() ?: emptyList(),
                            selectedBuilding = selectedBuilding,
                            applicationId = applicationId,
                            applicationType = applicationType,
                            applicationCurrentStepKey = applicationCurrentStepKey,
                            pmaAnalytics = pmaAnalytics,
                            propertySystemType = propertySystemType,
                            filters = filters.toList(),
                            mainFilterApplyFlow = fragment.mainFiltersViewModel().onApplyFilter,
                            viewOnly = isViewOnly,
                            serviceDao = serviceDao
                        )
                    } as T
                }
            }
        )[PropertySelectionBuildingDetailsViewModel::class.java]
    }
}
