/*
 * Sums what seller owners contribute: selling 50 percent of a 40 percent ownership adds 20.0,
 * while non-sellers add 0.0.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData

fun getTotalSharePercentage(list: List<OwnerSellingData>): Double =
    list.sumOf {
        if (it.addedAsASeller) (it.sellingPercentage * it.ownerPercentage) / 100
        else 0.0
    }
