/*
 * Reads the add-employee screen's arguments back out of a navigation bundle, the receiving side of
 * AddEmployeeFlowDirections.AddEmployee. fromBundle uses -1 and false for any missing key. equals,
 * hashCode and toString cover both fields in the same way as that class.
 */
package ae.mitevel.dari.features.application.addemployee

import android.os.Bundle
import androidx.navigation.NavArgs

class AddEmployeeFragmentArgs(
  val applicationId: Long = -1L,
  val isAdminReview: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddEmployeeFragmentArgs {
      bundle.classLoader = AddEmployeeFragmentArgs::class.java.classLoader
      val __applicationId : Long
      // containsKey is checked first because Bundle.getLong on a missing key returns 0, not the -1
      // default used here.
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getLong("applicationId")
      } else {
        __applicationId = -1L
      }
      val __isAdminReview : Boolean
      if (bundle.containsKey("isAdminReview")) {
        __isAdminReview = bundle.getBoolean("isAdminReview")
      } else {
        __isAdminReview = false
      }
      return AddEmployeeFragmentArgs(__applicationId, __isAdminReview)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddEmployeeFragmentArgs) return false
    if (this.applicationId != other.applicationId) return false
    if (this.isAdminReview != other.isAdminReview) return false
    return true
  }

  override fun hashCode(): Int {
    var result = applicationId.hashCode()
    result = 31 * result + (if (isAdminReview) 1 else 0)
    return result
  }

  override fun toString(): String =
      "AddEmployeeFragmentArgs(applicationId=${this.applicationId}, isAdminReview=${this.isAdminReview})"
}
