/*
 * Parcelable singleton identifying the escrow account registration application type.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object EscrowAccountRegistration : ApplicationType()
