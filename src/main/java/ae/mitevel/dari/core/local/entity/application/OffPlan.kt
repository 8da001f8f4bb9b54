/*
 * OffPlan is a single parcelable ApplicationType object, equal only to itself.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object OffPlan : ApplicationType()
