/*
 * Records taps on the main navigation tabs. Each method passes one fixed event name, with no extra
 * properties, to the pushEvent it inherits from AnalyticsParent, so the tab-to-name mapping lives
 * entirely here. Adding a tab means adding a method to NavigationAnalytic and a matching name
 * here.
 */
package ae.mitevel.dari.commons.analytic.manager.navigation

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class NavigationAnalyticImpl @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    NavigationAnalytic {

    override fun navigateToApplications() {
        pushEvent("navigation_tab_applications")
    }

    override fun navigateToServices() {
        pushEvent("navigation_tab_services")
    }

    override fun navigateToProperties() {
        pushEvent("navigation_tab_properties")
    }

    override fun navigateToMore() {
        pushEvent("navigation_tab_more")
    }

    override fun navigateToHome() {
        pushEvent("navigation_tab_home")
    }


}
