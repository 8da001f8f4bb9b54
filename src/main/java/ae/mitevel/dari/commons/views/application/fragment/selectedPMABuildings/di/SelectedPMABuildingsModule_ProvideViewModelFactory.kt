/*
 * Dagger factory that builds the view model on demand by getting the repository from its provider
 * and passing it to the module's provideViewModel.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.di

import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel
import ae.mitevel.dari.core.repos.pma.PMARepo

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelectedPMABuildingsModule_ProvideViewModelFactory(
    private val module: SelectedPMABuildingsModule,
    private val pmaRepoProvider: Provider<PMARepo>
) : Factory<SelectedPMABuildingsViewModel> {
    /**
     * Each call asks the provider for the repository again. A null result from the module makes
     * checkNotNullFromProvides throw.
     */
    override fun `get`(): SelectedPMABuildingsViewModel =
        Preconditions.checkNotNullFromProvides(module.provideViewModel(pmaRepoProvider.get()))
}
