/*
 * Stateless parcelable singleton ApplicationType, compared by identity like the other data-object
 * types.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object SecondaryDeveloperRegistration : ApplicationType()
