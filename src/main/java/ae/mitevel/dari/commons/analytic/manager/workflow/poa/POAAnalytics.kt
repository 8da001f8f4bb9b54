package ae.mitevel.dari.commons.analytic.manager.workflow.poa

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType

/**
 * The POA flow's own event: who applies (owner, representative or third party).
 */
interface POAAnalytics {
    fun whoIsApplying(applicationType: ApplicationType, initiator: POAInitiatorType)
}
