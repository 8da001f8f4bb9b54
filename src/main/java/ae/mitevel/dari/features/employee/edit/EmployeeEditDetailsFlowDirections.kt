/*
 * Builds the navigation action that opens the employee details editor. It packs the optional
 * employee into a Bundle under the key "employeeDetails". The companion function wraps the data
 * class constructor.
 */
package ae.mitevel.dari.features.employee.edit

import ae.mitevel.dari.core.remote.response.employee.EmployeeItem

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class EmployeeEditDetailsFlowDirections private constructor() {
  data class ActionEmployeeDetailsToEditDetails(
    val employeeDetails: EmployeeItem? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_employeeDetails_to_editDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both goes through putParcelable.
        // If it implements neither, this key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(EmployeeItem::class.java)) {
          result.putParcelable("employeeDetails", this.employeeDetails)
        } else if (Serializable::class.java.isAssignableFrom(EmployeeItem::class.java)) {
          result.putSerializable("employeeDetails", this.employeeDetails as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionEmployeeDetailsToEditDetails(employeeDetails: EmployeeItem?): NavDirections =
        ActionEmployeeDetailsToEditDetails(employeeDetails)
  }
}
