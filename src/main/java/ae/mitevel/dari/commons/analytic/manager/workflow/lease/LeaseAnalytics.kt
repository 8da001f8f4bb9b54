/*
 * Extends WorkflowAnalytics with two lease-only events, each taking the shared
 * CommonApplicationData, the id being looked up and the call's Result.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.lease

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.remote.Result

interface LeaseAnalytics : WorkflowAnalytics {
    fun validatePremise(
        data: CommonApplicationData,
        premiseId: String,
        result: Result<*>
    )

    fun fetchTenant(
        data: CommonApplicationData,
        tenantID: String,
        result: Result<*>
    )
}
