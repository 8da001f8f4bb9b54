/*
 * Builds, for an activity, a callback that hides the location prompt and saves the current
 * permission status.
 */
package ae.mitevel.dari.activity

internal val permissionInitCallbackTwo: (MainActivity) -> () -> Unit = { activity ->
    {
        activity.toggleStickyLocation(false)
        activity.updateStickyLocationPreferences(needsPermissions = false, status = activity.getLocationPermissionStatus())
    }
}
