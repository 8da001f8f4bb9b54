// Stands in for the CleverTap geofence SDK's entry point (com.clevertap.android.geofence), which no
// registry serves. It keeps the settings, the CleverTap instance and the events listener that the
// app hands it. The geofences themselves come from CleverTap's service, which is not here, so no
// enter or exit event is ever raised.
package com.clevertap.android.geofence

import android.content.Context
import com.clevertap.android.geofence.interfaces.CTGeofenceEventsListener
import com.clevertap.android.sdk.CleverTapAPI

class CTGeofenceAPI private constructor() {

    private var settings: CTGeofenceSettings? = null
    private var cleverTapAPI: CleverTapAPI? = null
    private var listener: CTGeofenceEventsListener? = null

    fun init(settings: CTGeofenceSettings?, cleverTapAPI: CleverTapAPI) {
        this.settings = settings
        this.cleverTapAPI = cleverTapAPI
    }

    fun setCTGeofenceEventsListener(listener: CTGeofenceEventsListener?) {
        this.listener = listener
    }

    companion object {
        private val instance by lazy { CTGeofenceAPI() }

        @JvmStatic
        fun getInstance(context: Context): CTGeofenceAPI = instance
    }
}
