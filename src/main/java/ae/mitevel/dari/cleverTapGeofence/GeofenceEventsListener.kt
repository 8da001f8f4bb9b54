/*
 * Forwards CleverTap geofence enter and exit callbacks to the listener stored in GeofenceManager.
 * It drops the JSON payload and passes only the event type.
 */
package ae.mitevel.dari.cleverTapGeofence

import com.clevertap.android.geofence.interfaces.CTGeofenceEventsListener

import org.json.JSONObject

class GeofenceEventsListener : CTGeofenceEventsListener {
    override fun onGeofenceEnteredEvent(jsonObject: JSONObject) {
        GeofenceManager.eventListener.onGeofenceEvent(GeofenceEventType.ENTERED)
    }

    override fun onGeofenceExitedEvent(jsonObject: JSONObject) {
        GeofenceManager.eventListener.onGeofenceEvent(GeofenceEventType.EXITED)
    }

}
