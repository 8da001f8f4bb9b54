/*
 * Single-instance application type carrying no data, so every use shares one object.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object PermitAdvertiseBroker : ApplicationType()
