/*
 * Rebuilds the employee-details screen's navigation arguments from a Bundle. fromBundle reads the
 * required employee and profession keys and checks that each type is Parcelable or Serializable
 * before casting. It throws when a key is absent, when employee is null, or when a type supports
 * neither.
 */
package ae.mitevel.dari.features.directory.professions.employee

import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class DirectoryEmployeeDetailsFragmentArgs(
    val employee: Profession,
    val profession: ProfessionDetails?
) : NavArgs {

    @Suppress("CHECKCAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectoryEmployeeDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any read, so the stored
            // Profession and ProfessionDetails objects can be loaded.
            bundle.classLoader = DirectoryEmployeeDetailsFragmentArgs::class.java.classLoader
            val __employee : Profession?
            if (bundle.containsKey("employee")) {
                if (Parcelable::class.java.isAssignableFrom(Profession::class.java) ||
                        Serializable::class.java.isAssignableFrom(Profession::class.java)) {
                    __employee = bundle.get("employee") as Profession?
                } else {
                    throw UnsupportedOperationException(Profession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // employee is non-null in the result, so a value that is present but null is
                // rejected here.
                if (__employee == null) {
                    throw IllegalArgumentException("Argument \"employee\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"employee\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __profession : ProfessionDetails?
            if (bundle.containsKey("profession")) {
                if (Parcelable::class.java.isAssignableFrom(ProfessionDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfessionDetails::class.java)) {
                    // Unlike employee, a stored null is accepted and kept, but the profession key
                    // itself must still be present.
                    __profession = bundle.get("profession") as ProfessionDetails?
                } else {
                    throw UnsupportedOperationException(ProfessionDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profession\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return DirectoryEmployeeDetailsFragmentArgs(__employee, __profession)
        }
    }
}
