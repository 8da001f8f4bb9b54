package ae.mitevel.dari.commons.analytic.manager.workflow.poa

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

/**
 * Declares nothing of its own. WorkflowAnalytics calls go to the injected instance, and everything
 * else comes from AnalyticsParent.
 */
class POAAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
    workflowAnalytics: WorkflowAnalytics
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    POAAnalytics,
    WorkflowAnalytics by workflowAnalytics
