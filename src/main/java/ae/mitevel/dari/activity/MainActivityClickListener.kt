/*
 * Handles clicks for the sticky location prompt, hiding the prompt first; classId selects which
 * action follows.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.cleverTapGeofence.helper.LocationHelper
import ae.mitevel.dari.core.local.entity.sticky.PermissionStatus
import android.view.View
import android.view.View.OnClickListener

class MainActivityClickListener(private val activity: MainActivity, private val classId: Int) : OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // Asks for foreground location first; background location is requested only when
            // foreground access is already granted.
            0 -> {
                activity.toggleStickyLocation(false)
                if (!LocationHelper.hasLocationPermissions(activity)) {
                    activity.requestForeGroundLocationPermissions()
                } else if (!LocationHelper.hasBackgroundLocationPermissions(activity)) {
                    activity.requestBackGroundLocationPermissions()
                }
            }

            else -> {
                // Any other classId keeps the prompt hidden and records that permissions are still
                // needed, with status NONE.
                activity.toggleStickyLocation(false)
                activity.updateStickyLocationPreferences(needsPermissions = true, status = PermissionStatus.NONE)
            }
        }
    }
}
