package ae.mitevel.dari.features.application.addpma.propertyselection.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionFragment
import dagger.Component

/**
 * Feature-scoped graph whose only entry point injects the property selection fragment.
 */
@FeatureScope
@Component
interface PropertySelectionComponent {
    fun inject(fragment: PropertySelectionFragment)
}
