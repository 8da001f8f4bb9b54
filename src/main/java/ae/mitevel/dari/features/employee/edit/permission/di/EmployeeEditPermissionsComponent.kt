/*
 * Dagger component for the permissions-editing fragment; it adds this feature's module to the
 * bindings exposed by CoreComponent and injects them into that fragment.
 */
package ae.mitevel.dari.features.employee.edit.permission.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.employee.edit.permission.FragmentEmployeeEditPermissions

import dagger.Component

@FeatureScope
@Component(modules = [EmployeeEditPermissionsModule::class], dependencies = [CoreComponent::class])
interface EmployeeEditPermissionsComponent {
    fun inject(fragment: FragmentEmployeeEditPermissions)
}
