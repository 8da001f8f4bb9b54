/*
 * Singleton function of an OwnersSellingPercentageField, an OwnerSellingData and a Double; its
 * invoke ignores all three arguments and has no effect beyond returning Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField

internal object ApplicationFieldsViewCallback9 : (OwnersSellingPercentageField, OwnerSellingData, Double) -> Unit {
    override fun invoke(p1: OwnersSellingPercentageField, p2: OwnerSellingData, p3: Double) = Unit
}
