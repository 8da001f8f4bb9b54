/*
 * A parcelable singleton ApplicationType; as a data object, it prints as its name.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object PMACancellation : ApplicationType()
