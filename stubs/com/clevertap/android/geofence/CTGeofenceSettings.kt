// Stands in for the CleverTap geofence SDK's settings (com.clevertap.android.geofence): the app
// builds them with the defaults.
package com.clevertap.android.geofence

class CTGeofenceSettings private constructor() {

    class Builder {
        fun build() = CTGeofenceSettings()
    }
}
