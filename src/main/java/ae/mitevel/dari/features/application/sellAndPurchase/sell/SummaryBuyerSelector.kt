/*
 * Extracts the nullable buyer from a BuyerData entry, for use as a mapping function.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyerData

internal object SummaryBuyerSelector : Function1<BuyerData, Buyer?> {
    override operator fun invoke(p1: BuyerData): Buyer? = p1.buyer
}
