/*
 * Reports the tasks screen view by pushing screen_tasks_view through the inherited pushScreen with
 * no parameters. The CleverTap client may be null and is passed unchanged to AnalyticsParent with
 * the other dependencies.
 */
package ae.mitevel.dari.commons.analytic.manager.task

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class TasksAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) :
    AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider), TasksAnalytics {
    override fun screenView() {
        pushScreen("screen_tasks_view", null)
    }
}
