/*
 * A field-less ApplicationType; being a data object, its toString is its name.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object CertificateSitePlanLand : ApplicationType()
