/*
 * Injects a DirectoryEmployeeDetailsFragment within a feature scope, using DirectoryEmployeeModule
 * bindings plus those CoreComponent exposes, and CoreComponent must be supplied when building it.
 */
package ae.mitevel.dari.features.directory.professions.employee.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsFragment
import dagger.Component

@FeatureScope
@Component(modules = [DirectoryEmployeeModule::class], dependencies = [CoreComponent::class])
interface DirectoryEmployeeComponent {
    fun inject(fragment: DirectoryEmployeeDetailsFragment)
}
