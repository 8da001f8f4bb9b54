/*
 * Singleton ApplicationType case that carries no fields, so parcelling stores no state.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object OffPlanMarketingPermit : ApplicationType()
