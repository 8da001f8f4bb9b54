/*
 * Declares the Dagger component for the property list screen: it combines PropertyListModule with
 * bindings from CoreComponent and AnalyticComponent to inject FragmentPropertiesList.
 */
package ae.mitevel.dari.features.properties.list.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.properties.list.FragmentPropertiesList
import dagger.Component

@FeatureScope
@Component(
    modules = [PropertyListModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PropertyListComponent {
    fun inject(fragment: FragmentPropertiesList)
}
