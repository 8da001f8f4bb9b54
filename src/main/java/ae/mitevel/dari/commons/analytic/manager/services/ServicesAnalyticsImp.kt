/*
 * Sends the services screen's analytics through the push methods inherited from AnalyticsParent.
 * The screen view is pushed as a screen with no parameters. Both selections push an event whose
 * only parameter, slug, holds the service type's id. Group selection and single-service selection
 * differ only in the event name they send.
 */
package ae.mitevel.dari.commons.analytic.manager.services

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.services.ServiceType
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class ServicesAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) :
    AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    ServicesAnalytics {

    override fun screenView() {
        pushScreen("screen_services_view", null)
    }

    override fun serviceGroupSelected(serviceType: ServiceType) {
        val map = HashMap<String, Any>()
        // Only the id is sent, under the key slug; no other field of the service type is reported.
        map["slug"] = serviceType.id
        pushEvent("click_main_service", map)
    }

    override fun serviceSelected(serviceType: ServiceType) {
        val map = HashMap<String, Any>()
        map["slug"] = serviceType.id
        pushEvent("click_sub_service", map)
    }
}
