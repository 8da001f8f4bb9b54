/*
 * Singleton function over a percentage field, owner selling data and a Double; none is read, so
 * any Double, NaN included, is ignored.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField

internal object ToApplicationFieldsViewLambda36: (OwnersSellingPercentageField, OwnerSellingData, Double) -> Unit {
    override fun invoke(p1: OwnersSellingPercentageField, p2: OwnerSellingData, p3: Double) {
        // nothing to do here
    }
}
