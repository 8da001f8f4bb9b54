/*
 * Carries the permissions screen's navigation arguments and rebuilds them from a Bundle. userId is
 * required, and fromBundle throws IllegalArgumentException when its key is absent.
 * permissionGroups is optional and stays null when its key is missing.
 */
package ae.mitevel.dari.features.employee.edit.permission

import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentEmployeeEditPermissionsArgs(
    val userId: Long,
    val permissionGroups: PermissionGroupContainer? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentEmployeeEditPermissionsArgs {
            // Setting the class loader lets the bundle unparcel PermissionGroupContainer using
            // this app's classes.
            bundle.setClassLoader(FragmentEmployeeEditPermissionsArgs::class.java.classLoader)
            val userId: Long = if (bundle.containsKey("userId")) {
                bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            var permissionGroups: PermissionGroupContainer? = null
            if (bundle.containsKey("permissionGroups")) {
                // This tests the container's declared class, not the stored value, so the outcome
                // is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(PermissionGroupContainer::class.java)
                    || Serializable::class.java.isAssignableFrom(PermissionGroupContainer::class.java)
                ) {
                    // The nullable cast lets a key stored with a null value yield null rather than
                    // throw.
                    permissionGroups = bundle.get("permissionGroups") as PermissionGroupContainer?
                } else {
                    throw UnsupportedOperationException(
                        PermissionGroupContainer::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return FragmentEmployeeEditPermissionsArgs(userId, permissionGroups)
        }
    }
}
