/*
 * Dagger component for the add-POA screen that combines AddPOAModule with the core and analytics
 * dependencies in the feature scope to inject an AddPOAFragment.
 */
package ae.mitevel.dari.features.application.addpoa.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpoa.AddPOAFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [AddPOAModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface AddPOAComponent {

    fun inject(addSellerContentFragment: AddPOAFragment)

}
