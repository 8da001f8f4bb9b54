/*
 * Supplies one shared, stateless handler for buyer percentage changes. It accepts the field, buyer
 * and percentage, does nothing with them and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField

internal object BuyersPercentageChangeCallback : (BuyersBuyingPercentageField, Buyer, Double) -> Unit {
    override fun invoke(
        field: BuyersBuyingPercentageField,
        buyer: Buyer,
        percentage: Double
    ) = Unit
}
