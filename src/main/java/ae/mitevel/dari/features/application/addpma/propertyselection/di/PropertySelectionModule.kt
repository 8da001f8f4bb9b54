/*
 * Supplies the property selection view model through the fragment's ViewModelProvider, so the
 * inline factory runs only when the fragment's store holds no instance yet, and later lookups
 * return the stored one. On first creation it reads the fragment's navigation arguments and passes
 * them to the view model. It adds the injected property, PMA and lookup repositories, analytics, a
 * resources loader on the fragment's context, both saved-state handles and the onApplyFilter flow
 * from mainFiltersViewModel. The fragment must be attached and carry its arguments then, because
 * requireContext and navArgs are read inside create.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.di

import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.mainFiltersViewModel
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragment
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragmentArgs
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.Module
import dagger.Provides

@Module
class PropertySelectionModule(val fragment: PropertySelectionFragment) {

    @FeatureScope
    @Provides
    fun provideViewModel(
        propertyRepo: PropertyRepo,
        pmaRepo: PMARepo,
        lookUpsRepo: LookUpsRepo,
        pmaAnalytics: PMAAnalytics,
        serviceDao: ServiceDao
    ): PropertySelectionViewModel {
        // A repeat call reuses the stored view model, so new dependencies passed to this method
        // are then not used.
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // modelClass is ignored and the result is cast to T unchecked; the cast holds
                // because the lookup below requests only PropertySelectionViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return with(fragment.navArgs<PropertySelectionFragmentArgs>().value) {
                        // Some arguments are renamed here: callPropertySecondApi feeds
                        // isPmaPropertySystem, and buildingRegistrationNumber feeds
                        // selectedBuildingRegistrationNumber. A null selectedProperties or
                        // preSelectedFilters becomes an empty list, so a null array and an empty
                        // one reach the view model identically.
                        PropertySelectionViewModel(
                            repo = propertyRepo,
                            pmaRepo = pmaRepo,
                            resourcesLoader = ResourcesLoader(fragment.requireContext()),
                            mainFilterApplyFlow = fragment.mainFiltersViewModel().onApplyFilter,
                            savedStateHandle = fragment.currentSavedStateHandle(),
                            prevSavedStateHandle = fragment.previousSavedStateHandle(),
                            buildingId = buildingId,
                            selectedBuildingRegistrationNumber = buildingRegistrationNumber,
                            initialProperties = selectedProperties?.toList() ?: emptyList(),
                            lookUpsRepo = lookUpsRepo,
                            isPmaPropertySystem = callPropertySecondApi,
                            applicationId = applicationId,
                            applicationType = applicationType,
                            applicationCurrentStepKey = applicationCurrentStepKey,
                            pmaType = pmaType,
                            involvedParties = involvedParties,
                            isBankInitiator = isBankInitiator,
                            preSelected = preSelectedFilters?.toList() ?: emptyList(),
                            pmaAnalytics = pmaAnalytics,
                            viewOnly = isViewOnly,
                        )
                    } as T
                }
            }
        )[PropertySelectionViewModel::class.java]
    }
}
