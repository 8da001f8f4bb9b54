/*
 * Declares one contract, startGeofencing, which takes no arguments and returns nothing.
 */
package ae.mitevel.dari.cleverTapGeofence.utils

interface GeofenceInterface {
    fun startGeofencing()

}
