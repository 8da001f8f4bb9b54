/*
 * Dagger factory for BuildingUnitSelectionViewModel. Each get call resolves the three providers
 * afresh and passes their values to the module's provideViewModel.
 */
package ae.mitevel.dari.features.properties.building.selection.di

import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BuildingUnitSelectionModule_ProvideViewModelFactory(
    val module: BuildingUnitSelectionModule,
    val repoProvider: Provider<PropertyRepo>,
    val serviceRepoProvider: Provider<ServiceRepo>,
    val serviceDaoProvider: Provider<ServiceDao>
) : Factory<BuildingUnitSelectionViewModel> {
    public override fun `get`(): BuildingUnitSelectionViewModel {
        val instance = module.provideViewModel(repoProvider.get(), serviceRepoProvider.get(),
                serviceDaoProvider.get())
        // Throws a NullPointerException if provideViewModel returned null, so get never yields
        // null.
        return Preconditions.checkNotNullFromProvides(instance)
    }
}
