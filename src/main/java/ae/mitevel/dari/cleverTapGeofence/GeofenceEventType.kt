/*
 * Kinds of geofencing event sent to analytics; MainActivity reports the first three.
 */
package ae.mitevel.dari.cleverTapGeofence

enum class GeofenceEventType {
    INITIALIZED,
    FOREGROUND_LOCATION_PERMISSIONS,
    BACKGROUND_LOCATION_PERMISSIONS,
    ENTERED,
    EXITED,
    LOCATION_UPDATED
}
