/*
 * Declares a single stateless, parcelable application type value.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object DevelopmentContract : ApplicationType()
