/*
 * Logs a geofencing event under the caller's event name through the inherited pushEvent.
 * Coordinates are taken from the location JSON and the enabled flag from status, each only when
 * given.
 */
package ae.mitevel.dari.commons.analytic.manager.geofence

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

class GeofenceAnalyticImpl @Inject constructor(
    cleverKit: CleverTapAPI?, firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider, eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(cleverKit, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    GeofenceAnalytic {
    override fun geofencingLogger(
        eventName: String,
        status: Boolean?,
        location: JSONObject?
    ) {

        pushEvent(
            eventName,
            hashMapOf<String, Any?>().apply {
                // getDouble throws when a key is missing or not numeric. If lat succeeds but lng
                // fails, lat stays in the map, because its put ran before the throw.
                try {
                    location?.let { put("lat", it.getDouble("lat")) }
                    location?.let { put("lng", it.getDouble("lng")) }
                } catch (e: Exception) {
                    // missing or invalid coordinates are left out of the event
                }
                // This sits outside the try, so status is still recorded when the coordinates fail
                // to parse. If both arguments are null, the event is pushed with an empty map.
                status?.let { put("enabled", it) }
            }
        )
    }
}
