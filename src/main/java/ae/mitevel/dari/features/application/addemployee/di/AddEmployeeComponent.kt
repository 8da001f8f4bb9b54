/*
 * Dagger component for the add-employee screen. It joins AddEmployeeModule with the core and
 * analytics components, and it injects an AddEmployeeFragment in the feature scope.
 */
package ae.mitevel.dari.features.application.addemployee.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addemployee.AddEmployeeFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [AddEmployeeModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface AddEmployeeComponent {
    fun inject(fragment: AddEmployeeFragment)
}
