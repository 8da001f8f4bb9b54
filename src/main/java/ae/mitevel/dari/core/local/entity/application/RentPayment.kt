/*
 * Declares RentPayment as a stateless parcelable singleton subtype of ApplicationType.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object RentPayment : ApplicationType()
