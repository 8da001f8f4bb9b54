package ae.mitevel.dari.features.application.prevalidation.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.prevalidation.FragmentPreValidation
import dagger.Component

/**
 * Members injection target for FragmentPreValidation; FeatureScope bindings live as long as this
 * component.
 */
@FeatureScope
@Component
interface PreValidationComponent {
    fun inject( fragment: FragmentPreValidation )
}
