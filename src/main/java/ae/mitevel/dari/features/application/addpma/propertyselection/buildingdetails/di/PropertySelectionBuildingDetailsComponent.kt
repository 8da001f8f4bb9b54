/*
 * Declares the feature-scoped injector for the building-details fragment, combining its module's
 * view model binding with the repositories, DAO and analytics exposed by the core and analytic
 * components.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [PropertySelectionBuildingDetailsModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PropertySelectionBuildingDetailsComponent {
    fun inject(fragment: PropertySelectionBuildingDetailsFragment)
}
