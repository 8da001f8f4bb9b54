/*
 * Parcelable singleton identifying the escrow account payment approval request application type.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object EscrowAccountRequestPaymentApproval : ApplicationType()
