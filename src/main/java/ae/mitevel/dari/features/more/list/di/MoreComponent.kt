/*
 * Dagger component for the More list: it supplies MoreModule's bindings in FeatureScope, with
 * CoreComponent and AnalyticComponent as dependencies, and fills FragmentMore's fields through
 * inject.
 */
package ae.mitevel.dari.features.more.list.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.more.list.FragmentMore
import dagger.Component

@FeatureScope
@Component(
    modules = [MoreModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface MoreComponent {
    fun inject(fragment: FragmentMore)
}
