/*
 * Declares MortgageLand as a parcelable singleton, usable wherever an ApplicationType is expected.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object MortgageLand: ApplicationType()
