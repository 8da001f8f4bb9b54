// Stands in for the CleverTap geofence SDK's event listener (com.clevertap.android.geofence), which
// no registry serves: the callbacks the app implements for entering and leaving a geofence.
package com.clevertap.android.geofence.interfaces

import org.json.JSONObject

interface CTGeofenceEventsListener {
    fun onGeofenceEnteredEvent(jsonObject: JSONObject)

    fun onGeofenceExitedEvent(jsonObject: JSONObject)
}
