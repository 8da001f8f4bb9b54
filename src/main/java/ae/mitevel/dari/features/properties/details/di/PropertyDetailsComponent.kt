/*
 * Dagger component that injects FragmentPropertyDetails within the feature scope. It takes
 * bindings from PropertyDetailsModule plus whatever the core and analytics components expose.
 */
package ae.mitevel.dari.features.properties.details.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.properties.details.FragmentPropertyDetails

import dagger.Component

@FeatureScope
@Component(
    modules = [PropertyDetailsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PropertyDetailsComponent {
    fun inject(fragment: FragmentPropertyDetails)
}
