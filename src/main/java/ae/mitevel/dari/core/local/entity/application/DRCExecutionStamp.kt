/*
 * Declares DRCExecutionStamp as a parcelable singleton subtype of ApplicationType, holding no
 * state.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object DRCExecutionStamp : ApplicationType()
