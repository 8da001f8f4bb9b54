/*
 * Declares the feature-scoped Dagger component that builds BuildingDetailsModule and injects its
 * bindings into a BuildingDetailsFragment.
 */
package ae.mitevel.dari.features.properties.building.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.properties.building.BuildingDetailsFragment
import dagger.Component

@[FeatureScope Component(modules = [BuildingDetailsModule::class])]
interface BuildingDetailsComponent {
    fun inject(fragment: BuildingDetailsFragment)
}
