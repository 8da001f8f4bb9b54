/*
 * Reports who is applying in a POA flow as one event whose name is built from the application
 * type's remote key, with the initiator's key as its only attribute. Other WorkflowAnalytics calls
 * are forwarded by Kotlin delegation to the injected workflowAnalytics instance.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.poa

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class POAAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
    workflowAnalytics: WorkflowAnalytics
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    POAAnalytics,
    WorkflowAnalytics by workflowAnalytics {

    override fun whoIsApplying(applicationType: ApplicationType, initiator: POAInitiatorType) {
        // With remote key "x" and initiator key "y", the event is "x_who_is_applying" with
        // {initiator=y}.
        pushEvent(
            "${applicationType.getRemoteKey().key}_who_is_applying",
            hashMapOf<String, Any>("initiator" to initiator.key)
        )
    }
}
