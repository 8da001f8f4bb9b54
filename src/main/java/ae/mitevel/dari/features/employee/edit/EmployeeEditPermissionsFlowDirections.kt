/*
 * Builds the navigation action from employee details to the permissions editor. It writes the user
 * id as a long and the optional permission groups into the Bundle that the destination reads. The
 * companion function wraps the data class constructor.
 */
package ae.mitevel.dari.features.employee.edit

import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class EmployeeEditPermissionsFlowDirections private constructor() {
  data class ActionEmployeeDetailsToEditPermissions(
    val userId: Long,
    val permissionGroups: PermissionGroupContainer? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_employeeDetails_to_editPermissions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        // userId is always written. permissionGroups is written through Parcelable first, else
        // through Serializable, and is left out if its type is neither.
        if (Parcelable::class.java.isAssignableFrom(PermissionGroupContainer::class.java)) {
          result.putParcelable("permissionGroups", this.permissionGroups)
        } else if (Serializable::class.java.isAssignableFrom(PermissionGroupContainer::class.java)) {
          result.putSerializable("permissionGroups", this.permissionGroups as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionEmployeeDetailsToEditPermissions(userId: Long,
        permissionGroups: PermissionGroupContainer?): NavDirections =
        ActionEmployeeDetailsToEditPermissions(userId, permissionGroups)
  }
}
