/*
 * Declares the feature-scoped injector for the property selection fragment, combining its module's
 * view model binding with repositories, lookups, DAO and analytics from the core and analytic
 * components.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [PropertySelectionModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PropertySelectionComponent {
    fun inject(fragment: PropertySelectionFragment)
}
