/*
 * Contract for logging a geofencing event; status and location both default to null.
 */
package ae.mitevel.dari.commons.analytic.manager.geofence

import org.json.JSONObject

interface GeofenceAnalytic {
    fun geofencingLogger(eventName: String, status: Boolean? = null, location: JSONObject? = null)
}
