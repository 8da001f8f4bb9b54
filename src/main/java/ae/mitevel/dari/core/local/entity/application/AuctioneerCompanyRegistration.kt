/*
 * Stateless parcelable singleton application type; every reference is the same instance.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object AuctioneerCompanyRegistration : ApplicationType()
