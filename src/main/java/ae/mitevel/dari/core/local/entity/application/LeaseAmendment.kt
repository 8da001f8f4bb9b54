/*
 * Parcelable, data-free singleton case of ApplicationType; every reference is one instance.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object LeaseAmendment : ApplicationType()
