package ae.mitevel.dari.features.market

/**
 * Empty companion: this graph defines no navigation actions.
 */
class MarketDataFlowDirections private constructor() {
    companion object {
    }
}
