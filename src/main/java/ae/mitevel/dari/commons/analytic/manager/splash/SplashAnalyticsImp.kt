/*
 * Sends splash-screen analytics through the push methods inherited from AnalyticsParent. A
 * language switch is recorded twice, both times with the upper-cased code. It is sent once as an
 * event and once as a language attribute on the CleverTap user profile. The profile push is
 * skipped when no CleverTap instance is injected.
 */
package ae.mitevel.dari.commons.analytic.manager.splash

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class SplashAnalyticsImp @Inject constructor(
    val cleverTapAPI: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(cleverTapAPI, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    SplashAnalytics {
    override fun switchLanguage(language: String) {
        // Upper-casing happens once, so the event and the profile carry the same value; for
        // example, "ar" becomes "AR" in both.
        val lang = language.uppercase()
        val map = HashMap<String, Any>()
        map["language"] = lang
        pushEvent("splash_screen_language_switch", map)
        val proMap = HashMap<String, Any>()
        proMap["language"] = lang
        cleverTapAPI?.pushProfile(proMap)
    }

    override fun screenView() {
        pushScreen("screen_splash_view", null)
    }

    override fun continueAsGuest() {
        pushEvent("splash_screen_guest_login", null)
    }
}
