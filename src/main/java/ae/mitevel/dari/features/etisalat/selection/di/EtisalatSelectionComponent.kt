/*
 * Declares the feature-scoped Dagger graph that assembles the selection screen from its module
 * plus the core and analytic parent components.
 */
package ae.mitevel.dari.features.etisalat.selection.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [EtisalatSelectionModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface EtisalatSelectionComponent {
    /**
     * Fills the fragment's injectable members from this graph.
     */
    fun inject(fragment: EtisalatSelectionFragment)
}
