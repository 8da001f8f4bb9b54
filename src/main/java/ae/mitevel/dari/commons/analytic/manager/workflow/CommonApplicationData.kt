/*
 * Bundles the application fields shared by workflow events, which WorkflowAnalyticsImp copies into
 * each event map through addCommonApplicationData. Only applicationNumber may be null.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

data class CommonApplicationData(
    val applicationId: Long,
    val applicationType: ApplicationType,
    val applicationNumber: String?,
    val applicationStatus: ApplicationProgressStatus,
    val stepName: String
)
