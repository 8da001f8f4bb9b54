/*
 * Dagger component that takes shared bindings such as the repository from CoreComponent and uses
 * SelectedPMABuildingsModule to inject the view model into the fragment.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.di

import ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [SelectedPMABuildingsModule::class], dependencies = [CoreComponent::class])
interface SelectedPMABuildingsComponent {
    /**
     * Call this before the fragment reads its injected fields.
     */
    fun inject(fragment: SelectedPMABuildingsFragment)
}
