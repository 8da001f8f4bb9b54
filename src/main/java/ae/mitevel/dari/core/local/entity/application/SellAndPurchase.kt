/*
 * SellAndPurchase is a parcelable, stateless singleton subtype of ApplicationType.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object SellAndPurchase : ApplicationType()
