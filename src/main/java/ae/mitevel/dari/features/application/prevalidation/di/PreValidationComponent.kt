/*
 * Dagger component for the pre-validation screen, scoped per feature and built from its module
 * plus the core and analytic components.
 */
package ae.mitevel.dari.features.application.prevalidation.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.prevalidation.FragmentPreValidation
import dagger.Component

@FeatureScope
@Component(
    modules = [PreValidationModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PreValidationComponent {
    /**
     * Fills the fragment's injected members; call before reading them.
     */
    fun inject( fragment: FragmentPreValidation )
}
