/*
 * Process-wide holder; eventListener must be assigned before any geofence callback reads it.
 */
package ae.mitevel.dari.cleverTapGeofence

object GeofenceManager {
    lateinit var eventListener: GeofenceEventListener
    var initialized: Boolean = false
}
