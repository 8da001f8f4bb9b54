/*
 * Builds a callback that starts geofencing and records the current permission status. It then asks
 * for background location if that access is not yet granted.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.cleverTapGeofence.helper.LocationHelper

internal val permissionInitCallbackOne: (MainActivity) -> () -> Unit = { activity ->
    {
        activity.initCleverTapGeofencing()
        activity.updateStickyLocationPreferences(needsPermissions = false, status = activity.getLocationPermissionStatus())
        if (!LocationHelper.hasBackgroundLocationPermissions(activity)) {
            activity.requestBackGroundLocationPermissions()
        }
    }
}
