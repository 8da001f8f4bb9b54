package ae.mitevel.dari.features.market.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.market.FragmentMarketData
import dagger.Component

/**
 * One component instance per feature scope; it only injects FragmentMarketData.
 */
@FeatureScope
@Component
interface MarketDataComponent {
    fun inject(fragment: FragmentMarketData)
}
