/*
 * Builds a callback that starts geofencing and stores the current location permission status, with
 * permissions no longer needed.
 */
package ae.mitevel.dari.activity

internal val permissionInitCallbackThree: (MainActivity) -> () -> Unit = { activity ->
    {
        activity.initCleverTapGeofencing()
        activity.updateStickyLocationPreferences(needsPermissions = false, status = activity.getLocationPermissionStatus())
    }
}
