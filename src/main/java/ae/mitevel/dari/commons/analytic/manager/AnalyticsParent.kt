/*
 * Sends each analytics event to CleverTap, Firebase Analytics and, when enabled, Smartlook. Both
 * methods copy the caller's map into a fresh HashMap, add the app language plus the hour and day
 * from the injected providers, and dispatch that same map to each backend. pushScreen first
 * updates AnalyticsManager.screenTracker, which lets Smartlook get a navigation exit for the
 * previous screen and an enter for the new one.
 */
package ae.mitevel.dari.commons.analytic.manager

import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.smartlook.android.core.api.Smartlook

open class AnalyticsParent(
    val api: CleverTapAPI?,
    val firebaseAnalytics: FirebaseAnalytics,
    val languageProvider: LanguageProvider,
    val eventDateTimeProvider: EventDateTimeProvider
) {
    fun pushEvent(
        eventName: String, map: Map<String, Any?>? = null
    ) {
        // A new map leaves the caller's map unchanged. Super keys are written after putAll, so
        // they win over caller entries with the same names.
        val combinedMap: HashMap<String, Any?> = HashMap()

        if (map != null) {
            combinedMap.putAll(map)
        }
        val appLanguage = languageProvider.provideAppLanguage()
        combinedMap[AnalyticsConstants.SuperKeys.APP_LANGUAGE_KEY] = appLanguage
        combinedMap[AnalyticsConstants.SuperKeys.APP_LANGUAGE_KEY_RTM] = appLanguage
        val eventDateTime = eventDateTimeProvider.provideEventTime()
        combinedMap[AnalyticsConstants.SuperKeys.HOUR_OF_DAY] = eventDateTime.hourOfDay
        combinedMap[AnalyticsConstants.SuperKeys.DAY_OF_WEEK] = eventDateTime.dayOfWeek

        // A null CleverTap instance skips only CleverTap; Firebase still logs the event.
        api?.pushEvent(eventName, combinedMap)
        firebaseAnalytics.logEvent(eventName, combinedMap.toBundle())

        if (SmartlookManager.isEnabled) {
            Smartlook.instance.trackEvent(eventName, combinedMap.toProperties())
        }
    }

    fun pushScreen(screenName: String, map: Map<String, Any?>? = null) {
        // Setting this first moves the old value into prevScreenName through the observable
        // delegate, and the navigation exit below reads that value.
        AnalyticsManager.screenTracker.currentScreenName = screenName

        val combinedMap: HashMap<String, Any?> = HashMap()

        if (map != null) {
            combinedMap.putAll(map)
        }
        combinedMap[AnalyticsConstants.SuperKeys.APP_LANGUAGE_KEY] =
            languageProvider.provideAppLanguage()
        val eventDateTime = eventDateTimeProvider.provideEventTime()
        combinedMap[AnalyticsConstants.SuperKeys.HOUR_OF_DAY] = eventDateTime.hourOfDay
        combinedMap[AnalyticsConstants.SuperKeys.DAY_OF_WEEK] = eventDateTime.dayOfWeek
        combinedMap[AnalyticsConstants.SuperKeys.SCREEN_NAME_KEY] = screenName

        api?.pushEvent("screen_view", combinedMap)
        firebaseAnalytics.logEvent("screen_view", combinedMap.toBundle())

        if (SmartlookManager.isEnabled) {
            val properties = combinedMap.toProperties()
            val smartlook = SmartlookManager.smartlook
            smartlook.trackEvent("screen_view", properties)
            val screenTracker = AnalyticsManager.screenTracker
            // A blank previous name, as on the first screen, sends no exit. Pushing the same
            // screen twice sends an exit and an enter for that same name.
            val prevScreenName = screenTracker.prevScreenName.ifBlank { null }
            if (prevScreenName != null) {
                smartlook.trackNavigationExit(prevScreenName, properties)
            }
            smartlook.trackNavigationEnter(screenName, properties)
        }
    }
}
