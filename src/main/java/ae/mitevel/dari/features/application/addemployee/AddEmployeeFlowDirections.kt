/*
 * Builds the navigation request for the add-employee destination: addEmployee wraps an application
 * id and an admin-review flag in AddEmployee, whose actionId names the destination and whose
 * arguments carry both values. The defaults -1 and false are written into the bundle like any
 * other value, so the receiver cannot tell a default from an explicit one.
 */
package ae.mitevel.dari.features.application.addemployee

import android.os.Bundle
import androidx.navigation.NavDirections

class AddEmployeeFlowDirections private constructor() {
  companion object {
    public fun addEmployee(applicationId: Long = -1L, isAdminReview: Boolean = false): NavDirections =
        AddEmployee(applicationId, isAdminReview)
  }

  public class AddEmployee(
  public val applicationId: Long = -1L,
  public val isAdminReview: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.add_employee

    public override val arguments: Bundle
        get() {
          val result = Bundle()
          // These keys must match the ones AddEmployeeFragmentArgs.fromBundle reads; a renamed key
          // would quietly fall back to that side's default.
          result.putLong("applicationId", this.applicationId)
          result.putBoolean("isAdminReview", this.isAdminReview)
          return result
        }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddEmployee) return false
      if (this.applicationId != other.applicationId) return false
      if (this.isAdminReview != other.isAdminReview) return false
      return true
    }

    /**
     * Mixes both fields that equals compares, so equal instances hash alike; e.g. applicationId 5
     * with admin review gives 31*5+1 = 156.
     */
    public override fun hashCode(): Int {
      var result = applicationId.hashCode()
      result = 31 * result + (if (isAdminReview) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "AddEmployee(applicationId=${this.applicationId}, isAdminReview=${this.isAdminReview})"
  }
}
