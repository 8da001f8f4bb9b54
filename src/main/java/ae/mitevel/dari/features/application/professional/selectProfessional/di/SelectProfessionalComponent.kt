/*
 * Declares the Dagger component that injects FragmentSelectProfessional from
 * SelectProfessionalModule's bindings. The module's repository parameters are taken from the
 * CoreComponent and AnalyticComponent dependencies.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.professional.selectProfessional.FragmentSelectProfessional

import dagger.Component

/**
 * Bindings marked FeatureScope are kept as one instance for each built component.
 */
@FeatureScope
@Component(
    modules = [SelectProfessionalModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface SelectProfessionalComponent {
    fun inject(fragment: FragmentSelectProfessional)
}
