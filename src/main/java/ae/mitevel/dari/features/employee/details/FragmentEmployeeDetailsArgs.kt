/*
 * Holds the single userId navigation argument for the employee details screen. It rebuilds that
 * argument from a Bundle through fromBundle, and two instances compare equal and hash alike by
 * that id alone.
 */
package ae.mitevel.dari.features.employee.details

import android.os.Bundle

import androidx.navigation.NavArgs

class FragmentEmployeeDetailsArgs(
  val userId: Long
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as FragmentEmployeeDetailsArgs

    if (userId != other.userId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    return result
  }

  override fun toString(): String {
    return "FragmentEmployeeDetailsArgs(" +
            "userId=$userId" +
            ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentEmployeeDetailsArgs {
      bundle.setClassLoader(FragmentEmployeeDetailsArgs::class.java.classLoader)
      val __userId : Long
      // The key must be present because Bundle.getLong returns 0 for a missing key; a missing id
      // fails here with IllegalArgumentException rather than silently loading employee 0.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return FragmentEmployeeDetailsArgs(__userId)
    }
  }
}
