/*
 * Argument-free navigation for the market data flow.
 */
package ae.mitevel.dari.features.market

import ae.mitevel.dari.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The market data graph's entry action.
 */
class MarketDataFlowDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, with no arguments bundle.
         */
        fun toChooseArea(): NavDirections = ActionOnlyNavDirections(R.id.toChooseArea)
    }
}
