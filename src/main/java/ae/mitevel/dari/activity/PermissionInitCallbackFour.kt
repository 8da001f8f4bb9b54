/*
 * Builds, for an activity, a callback that hides the sticky location prompt and stores the current
 * permission status.
 */
package ae.mitevel.dari.activity

internal val permissionInitCallbackFour: (MainActivity) -> () -> Unit = { activity ->
    {
        activity.toggleStickyLocation(false)
        activity.updateStickyLocationPreferences(needsPermissions = false, status = activity.getLocationPermissionStatus())
    }
}
