/*
 * Dagger component, limited to the feature scope, that injects RequestExpertOpinionFragment using
 * RequestExpertOpinionModule and bindings from the core and analytics parent components.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.RequestExpertOpinionFragment
import dagger.Component

@Component(
    modules = [RequestExpertOpinionModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
@FeatureScope
interface RequestExpertOpinionComponent {
    fun inject(fragment: RequestExpertOpinionFragment)
}
