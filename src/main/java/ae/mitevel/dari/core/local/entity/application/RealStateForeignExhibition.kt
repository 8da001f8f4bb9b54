/*
 * Declares a parcelable singleton application type with no fields of its own.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object RealStateForeignExhibition : ApplicationType()
