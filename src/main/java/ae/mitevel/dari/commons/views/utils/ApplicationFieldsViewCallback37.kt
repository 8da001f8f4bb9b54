/*
 * Singleton function taking a BuyersBuyingPercentageField, a Buyer and a Double; it ignores all
 * three and returns Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField

internal object ApplicationFieldsViewCallback37 : (BuyersBuyingPercentageField, Buyer, Double) -> Unit {
    override fun invoke(p1: BuyersBuyingPercentageField, p2: Buyer, p3: Double) = Unit
}
