/*
 * Registers a notification-permission request with the Activity Result API on the host passed in,
 * chosen by its runtime type, and turns the granted flag into one of two callbacks. The caller
 * keeps the returned launcher and launches it with the permission name.
 */
package ae.mitevel.dari.deepLinkPushNotification.pushNotification

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

object NotificationsUtils {
    /**
     * Call this before the host reaches the started state, as androidx requires; registering later
     * throws IllegalStateException.
     */
    @JvmStatic
    fun registerNotificationPermissionRequest(
        context: Context,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ): ActivityResultLauncher<String> = when (context) {
        is Fragment -> {
            context.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                if (isGranted) onPermissionGranted() else onPermissionDenied()
            }
        }

        is AppCompatActivity -> {
            context.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                if (isGranted) onPermissionGranted() else onPermissionDenied()
            }
        }

        else -> {
            // Any other host type has no way to register for results, so the call fails at once
            // instead of returning a launcher.
            throw IllegalArgumentException("Context must be either Fragment or AppCompatActivity")
        }
    }
}
