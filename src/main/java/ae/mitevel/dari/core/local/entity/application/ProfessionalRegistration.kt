/*
 * Declares the professional registration application type as a single instance that can be
 * parcelled.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object ProfessionalRegistration : ApplicationType()
