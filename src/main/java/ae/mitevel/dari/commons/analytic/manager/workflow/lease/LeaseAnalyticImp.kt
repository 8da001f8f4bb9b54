/*
 * Sends the lease-workflow events for validating a premise and fetching a tenant. Each is one
 * event whose payload combines the looked-up id, the shared workflow fields and details of the
 * call's result. Every other WorkflowAnalytics call is forwarded by Kotlin delegation to the
 * injected workflowAnalytics, so this class implements only the two lease-specific methods.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.lease

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.ext.addCommonApplicationData
import ae.mitevel.dari.commons.analytic.utils.fillFromResult
import ae.mitevel.dari.core.remote.Result

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class LeaseAnalyticImp @Inject constructor(
    cleverTapDefaultInstance: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
    workflowAnalytics: WorkflowAnalytics,
) : AnalyticsParent(
    firebaseAnalytics = firebaseAnalytics,
    api = cleverTapDefaultInstance,
    languageProvider = languageProvider,
    eventDateTimeProvider = eventDateTimeProvider
),
    LeaseAnalytics, WorkflowAnalytics by workflowAnalytics {
    /**
     * Takes Result<*>, so callers can pass the outcome whether the check succeeded or failed, and
     * fillFromResult adds whatever it derives from it.
     */
    override fun validatePremise(
        data: CommonApplicationData,
        premiseId: String,
        result: Result<*>,
    ) {
        pushEvent(
            "validate_premise", hashMapOf<String, Any>().apply {
                set("premiseId", premiseId)
                // data is non-null here, so the null early return in addCommonApplicationData
                // never applies and the workflow keys are always added.
                addCommonApplicationData(data)
                fillFromResult(result)
            }
        )
    }

    override fun fetchTenant(
        data: CommonApplicationData,
        tenantID: String,
        result: Result<*>,
    ) {
        // Same layout as validatePremise, with tenantID in place of premiseId.
        pushEvent(
            "fetch_tenant", hashMapOf<String, Any>().apply {
                set("tenantID", tenantID)
                addCommonApplicationData(data)
                fillFromResult(result)
            }
        )
    }
}
