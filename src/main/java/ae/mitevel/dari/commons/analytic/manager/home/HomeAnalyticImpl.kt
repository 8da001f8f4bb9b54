/*
 * Maps each home-screen action to a fixed name and pushes it through the inherited pushScreen or
 * pushEvent with no properties. Two calls, screenView and clickHomeMarketDataWebview, are screen
 * views; the rest are events. The injected dependencies are only forwarded to AnalyticsParent.
 */
package ae.mitevel.dari.commons.analytic.manager.home

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class HomeAnalyticImpl @Inject constructor(
    cleverTap: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(cleverTap, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    HomeAnalytic {

    override fun screenView() {
        // Passes null rather than an empty map for the properties, as every method in this class
        // does.
        pushScreen("screen_home_view", null)
    }

    override fun clickSeeAllServices() {
        // Section links use home_<section>_see_all names, while service taps use
        // home_services_<service>.
        pushEvent("home_services_see_all", null)
    }

    override fun clickHomeServiceSale() {
        pushEvent("home_services_sale", null)
    }

    override fun clickHomeServiceLease() {
        pushEvent("home_services_lease", null)
    }

    override fun clickHomeServiceAuthorizations() {
        pushEvent("home_services_authorizations", null)
    }

    override fun clickHomeServiceCertificates() {
        pushEvent("home_services_certificates", null)
    }

    override fun clickHomeServiceCompanyManagement() {
        pushEvent("home_services_company_management", null)
    }

    override fun clickSeeAllProjects() {
        pushEvent("home_projects_see_all", null)
    }

    /**
     * This uses pushScreen, not pushEvent, so the webview is counted as a screen view even though
     * the method is named as a click.
     */
    override fun clickHomeMarketDataWebview() {
        pushScreen("home_market_data_webview", null)
    }

    /**
     * Section names are run together in the event names (marketdata, ownedproperties), unlike in
     * the method names.
     */
    override fun clickSeeAllMarketData() {
        pushEvent("home_marketdata_see_all", null)
    }

    override fun clickSeeAllDirectories() {
        pushEvent("home_directories_see_all", null)
    }

    override fun clickSeeAllSurveyors() {
        pushEvent("home_surveyors_see_all", null)
    }

    override fun clickSeeAllBrokers() {
        pushEvent("home_brokers_see_all", null)
    }

    override fun clickSeeAllOwnedProperties() {
        pushEvent("home_ownedproperties_see_all", null)
    }
}
