/*
 * Dagger component in feature scope that injects FragmentEmployeeDetails, using bindings from
 * EmployeeDetailsModule plus whatever CoreComponent and AnalyticComponent expose.
 */
package ae.mitevel.dari.features.employee.details.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.employee.details.FragmentEmployeeDetails

import dagger.Component

@FeatureScope
@Component(
  modules = [EmployeeDetailsModule::class],
  dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface EmployeeDetailsComponent {
  fun inject(fragment: FragmentEmployeeDetails)
}
