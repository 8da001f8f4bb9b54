/*
 * Receives geofence events for the main activity and ignores every event type.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.cleverTapGeofence.GeofenceEventListener
import ae.mitevel.dari.cleverTapGeofence.GeofenceEventType

class CleverTapGeofenceListener(private val activity: MainActivity) : GeofenceEventListener {
    override fun onGeofenceEvent(eventType: GeofenceEventType) {
        /* no-op */
    }
}
