/*
 * Dagger component for the employee list screen that combines CoreComponent's bindings with
 * EmployeeListModule and injects them into FragmentEmployees.
 */
package ae.mitevel.dari.features.employee.list.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.employee.list.FragmentEmployees

import dagger.Component

@FeatureScope
@Component(modules = [EmployeeListModule::class], dependencies = [CoreComponent::class])
interface EmployeeListComponent {

    fun inject(target: FragmentEmployees)
}
