/*
 * Dagger component in feature scope that takes its shared bindings from CoreComponent, adds
 * BuildingUnitSelectionModule, and injects the members of BuildingUnitSelectionFragment.
 */
package ae.mitevel.dari.features.properties.building.selection.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.properties.building.selection.BuildingUnitSelectionFragment

import dagger.Component

@FeatureScope
@Component(modules = [BuildingUnitSelectionModule::class], dependencies = [CoreComponent::class])
interface BuildingUnitSelectionComponent {
    fun inject(fragment: BuildingUnitSelectionFragment)

}
