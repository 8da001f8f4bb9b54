/*
 * A parcelable singleton application type with no state.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object AddSubPMA : ApplicationType()
