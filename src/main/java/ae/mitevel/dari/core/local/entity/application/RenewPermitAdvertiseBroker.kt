/*
 * Parcelable singleton ApplicationType that holds no data and is told apart only by its identity.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object RenewPermitAdvertiseBroker : ApplicationType()
