/*
 * Singleton usable as a (BuyersBuyingPercentageField, Buyer, Double) -> Unit callback; invoke
 * ignores all three arguments and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField

internal object ApplicationFieldToView19 : (BuyersBuyingPercentageField, Buyer, Double) -> Unit {
    override fun invoke(field: BuyersBuyingPercentageField, buyer: Buyer, percentage: Double) {

    }
}
