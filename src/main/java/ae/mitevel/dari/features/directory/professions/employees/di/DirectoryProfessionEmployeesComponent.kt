/*
 * Declares a feature-scoped Dagger component that takes bindings from the employees module and
 * CoreComponent and injects them into the employees fragment.
 */
package ae.mitevel.dari.features.directory.professions.employees.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [DirectoryProfessionEmployeesModule::class],
    dependencies = [CoreComponent::class],
)
interface DirectoryProfessionEmployeesComponent {
    fun inject(fragment: DirectoryProfessionEmployeesFragment)
}
