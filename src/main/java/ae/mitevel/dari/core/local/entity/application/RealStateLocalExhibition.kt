/*
 * Declares a parcelable singleton application type that carries no state.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object RealStateLocalExhibition : ApplicationType()
