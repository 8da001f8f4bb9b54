/*
 * Declares a feature-scoped Dagger component that combines TerminatePossessoryPMAModule with the
 * CoreComponent and AnalyticComponent bindings and injects them into
 * TerminatePossessoryPMAFragment.
 */
package ae.mitevel.dari.features.application.terminatepma.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.terminatepma.TerminatePossessoryPMAFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [TerminatePossessoryPMAModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface TerminatePossessoryPMAComponent {
    /**
     * The module takes the fragment in its constructor, so it has to be passed to the component
     * builder.
     */
    fun inject(fragment: TerminatePossessoryPMAFragment)
}
