/*
 * Feature-scoped Dagger component that injects PropertiesValidationFragment, using a module built
 * around that same fragment.
 */
package ae.mitevel.dari.commons.views.validation.properties.di

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [PropertiesValidationModule::class])
interface PropertiesValidationComponent {
    fun inject(fragment: PropertiesValidationFragment)
}
