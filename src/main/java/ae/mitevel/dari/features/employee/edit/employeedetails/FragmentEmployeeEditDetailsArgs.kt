/*
 * Carries the optional employee record handed to the employee edit details screen and rebuilds it
 * from a navigation argument bundle. fromBundle reads the "employeeDetails" key and leaves the
 * field null when the key is absent. When the key is present, it checks that EmployeeItem can be
 * stored in a bundle and then casts the stored value.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

import ae.mitevel.dari.core.remote.response.employee.EmployeeItem

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentEmployeeEditDetailsArgs(
        val employeeDetails: EmployeeItem? = null
) : NavArgs {
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): FragmentEmployeeEditDetailsArgs {
                        // The class loader is set before reading so that a parcelled EmployeeItem
                        // can be unmarshalled with this app's classes.
                        bundle.classLoader =
                                FragmentEmployeeEditDetailsArgs::class.java.classLoader
                        val __employeeDetails : EmployeeItem?
                        if (bundle.containsKey("employeeDetails")) {
                                // If EmployeeItem is neither Parcelable nor Serializable, this
                                // throws UnsupportedOperationException, but only when the key is
                                // present.
                                if (Parcelable::class.java.isAssignableFrom(EmployeeItem::class.java)
                                        || Serializable::class.java.isAssignableFrom(EmployeeItem::class.java)) {
                                        __employeeDetails = bundle.get("employeeDetails") as EmployeeItem?
                                } else {
                                        throw UnsupportedOperationException(EmployeeItem::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
                                }
                        } else {
                                __employeeDetails = null
                        }
                        return FragmentEmployeeEditDetailsArgs(__employeeDetails)
                }
        }
}
