/*
 * Dagger component for the sell screen that builds its graph from SellModule plus the core and
 * analytics components, then injects SellFragment.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.sellAndPurchase.sell.SellFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [SellModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface SellComponent {
    fun inject(fragment: SellFragment)
}
