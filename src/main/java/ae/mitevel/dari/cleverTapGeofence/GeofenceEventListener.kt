/*
 * Callback type through which geofence enter and exit events are delivered.
 */
package ae.mitevel.dari.cleverTapGeofence

interface GeofenceEventListener {
    fun onGeofenceEvent(eventType: GeofenceEventType)
}
