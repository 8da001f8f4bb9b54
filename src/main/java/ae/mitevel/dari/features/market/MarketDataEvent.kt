/*
 * One-off events the market data view model sends to its fragment.
 */
package ae.mitevel.dari.features.market

sealed class MarketDataEvent {
    data class ShowMarketData(val url: String) : MarketDataEvent()
    object Dismiss : MarketDataEvent()
}
