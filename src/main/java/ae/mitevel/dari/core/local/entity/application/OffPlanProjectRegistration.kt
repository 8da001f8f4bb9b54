/*
 * Parcelable ApplicationType singleton declared as a plain object; equality is identity.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
object OffPlanProjectRegistration : ApplicationType()
