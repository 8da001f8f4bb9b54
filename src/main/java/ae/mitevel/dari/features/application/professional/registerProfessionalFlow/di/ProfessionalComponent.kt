/*
 * Dagger component in the feature scope that builds ProfessionalModule bindings from what the core
 * and analytics components expose.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [ProfessionalModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ProfessionalComponent {
    /**
     * Fills the fragment's injected members; the module passed to this component already holds the
     * same fragment.
     */
    fun inject(fragment: ProfessionalFragment)
}
