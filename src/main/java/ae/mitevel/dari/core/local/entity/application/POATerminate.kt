/*
 * A stateless, parcelable singleton application type with generated equals, hashCode and toString.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object POATerminate : ApplicationType()
