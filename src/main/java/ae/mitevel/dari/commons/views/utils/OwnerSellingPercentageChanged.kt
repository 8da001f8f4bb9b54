/*
 * Selling-percentage change callback that receives the field, the owner's selling data and the new
 * percentage, and ignores all three.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField

internal object OwnerSellingPercentageChanged : (OwnersSellingPercentageField, OwnerSellingData, Double) -> Unit {
    override fun invoke(
        p1: OwnersSellingPercentageField,
        p2: OwnerSellingData,
        p3: Double
    ) {
    }
}
