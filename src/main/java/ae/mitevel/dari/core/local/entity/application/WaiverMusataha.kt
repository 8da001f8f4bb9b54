/*
 * Declares the Musataha waiver as a parcelable singleton application type.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object WaiverMusataha : ApplicationType()
