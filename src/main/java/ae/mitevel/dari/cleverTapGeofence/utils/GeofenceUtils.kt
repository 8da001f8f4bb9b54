/*
 * Declares GeofenceUtils, a class with no members or constructor arguments.
 */
package ae.mitevel.dari.cleverTapGeofence.utils

class GeofenceUtils
