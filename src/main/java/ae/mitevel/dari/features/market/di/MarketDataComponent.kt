/*
 * Declares the feature-scoped component that builds the market-data graph from MarketDataModule,
 * CoreComponent and AnalyticComponent.
 */
package ae.mitevel.dari.features.market.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.market.FragmentMarketData
import dagger.Component

@FeatureScope
@Component(
    modules = [MarketDataModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface MarketDataComponent {
    fun inject(fragment: FragmentMarketData)
}
