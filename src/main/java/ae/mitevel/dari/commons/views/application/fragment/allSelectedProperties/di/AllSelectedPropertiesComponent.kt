/*
 * Dagger component for the selected-properties fragment, scoped to a feature, combining its own
 * module with the bindings the core component exposes.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di

import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [AllSelectedPropertiesModule::class], dependencies = [CoreComponent::class])
interface AllSelectedPropertiesComponent {
    fun inject(target: AllSelectedPropertiesFragment)
}
