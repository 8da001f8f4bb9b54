/*
 * Checks and requests location permissions for geofencing. The two check functions read current
 * grants. The two register functions create launchers on a Fragment or AppCompatActivity that
 * report the user's answer through the grant and deny callbacks. Registration has to happen before
 * the owner is started, and the caller launches the returned launcher later.
 */
package ae.mitevel.dari.cleverTapGeofence.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object LocationHelper {

    /**
     * Before Android 10 there is no separate background location permission, so the check is true.
     * From Android 10 on it needs ACCESS_BACKGROUND_LOCATION granted.
     */
    fun hasBackgroundLocationPermissions(context: Context): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * True only when both fine and coarse are granted; coarse alone gives false.
     */
    fun hasLocationPermissions(context: Context): Boolean {
        return listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
         ).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Single-permission launcher, to be launched with ACCESS_BACKGROUND_LOCATION; the answer maps
     * to onPermissionGranted or onPermissionDenied. Any owner other than the two types throws
     * IllegalArgumentException.
     */
    fun registerBackgroundLocationPermissionRequest(
        context: Context,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ): ActivityResultLauncher<String> {
        // Viewed as Any so that the Fragment check is allowed on a Context
        return when (val owner: Any = context) {
            is Fragment -> owner.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) onPermissionGranted() else onPermissionDenied()
            }

            is AppCompatActivity -> owner.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) onPermissionGranted() else onPermissionDenied()
            }

            else -> throw IllegalArgumentException("Context must be either Fragment or AppCompatActivity")
        }
    }


    /**
     * Launched with an array of permissions; the grant callback runs if either fine or coarse
     * comes back true. Example: the user allows only approximate location, so the map is
     * FINE=false, COARSE=true and onPermissionGranted runs, yet hasLocationPermissions still
     * returns false.
     */
    fun registerForegroundLocationPermissionRequest(
        context: Context,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ): ActivityResultLauncher<Array<String>> {
        // Viewed as Any so that the Fragment check is allowed on a Context
        return when (val owner: Any = context) {
            is Fragment -> owner.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }

            is AppCompatActivity -> owner.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    onPermissionGranted()
                } else {
                    onPermissionDenied()
                }
            }

            else -> throw IllegalArgumentException("Context must be either Fragment or AppCompatActivity")
        }
    }


}
