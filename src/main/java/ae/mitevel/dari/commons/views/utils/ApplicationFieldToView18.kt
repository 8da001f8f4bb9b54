/*
 * Singleton of type (OwnersSellingPercentageField, OwnerSellingData, Double) -> Unit, so it can be
 * passed wherever that callback is expected; its invoke returns without acting.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField

internal object ApplicationFieldToView18 : (OwnersSellingPercentageField, OwnerSellingData, Double) -> Unit {
    override fun invoke(field: OwnersSellingPercentageField, data: OwnerSellingData, percentage: Double) {

    }
}
