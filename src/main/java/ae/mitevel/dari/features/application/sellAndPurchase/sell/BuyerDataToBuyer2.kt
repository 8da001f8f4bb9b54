/*
 * Unwraps a BuyerData to its Buyer, for callers expecting a plain (BuyerData) -> Buyer function.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyerData

internal object BuyerDataToBuyer2 : (BuyerData) -> Buyer {
    override fun invoke(data: BuyerData): Buyer = data.buyer
}
