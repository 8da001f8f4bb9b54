/*
 * Feature-scoped Dagger component that draws shared bindings from CoreComponent and screen
 * bindings from EmployeeEditDetailsModule, then injects them into FragmentEmployeeEditDetails.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.employee.edit.employeedetails.FragmentEmployeeEditDetails

import dagger.Component

@FeatureScope
@Component(
        modules = [EmployeeEditDetailsModule::class],
        dependencies = [CoreComponent::class]
)
interface EmployeeEditDetailsComponent {
    fun inject(fragment: FragmentEmployeeEditDetails)
}
