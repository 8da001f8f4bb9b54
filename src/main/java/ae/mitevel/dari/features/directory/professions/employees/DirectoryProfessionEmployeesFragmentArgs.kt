/*
 * Rebuilds the fragment's arguments from its bundle, where the "employees" profession array is
 * required. fromBundle sets the bundle's class loader so Profession entries can be read back. It
 * throws IllegalArgumentException if the key is missing or holds null.
 */
package ae.mitevel.dari.features.directory.professions.employees

import ae.mitevel.dari.core.local.entity.profession.Profession

import android.os.Bundle

import androidx.navigation.NavArgs

data class DirectoryProfessionEmployeesFragmentArgs(
    val employees: Array<Profession>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectoryProfessionEmployeesFragmentArgs {
            bundle.classLoader = DirectoryProfessionEmployeesFragmentArgs::class.java.classLoader
            val __employees: Array<Profession>?
            if (bundle.containsKey("employees")) {
                // Each element is cast to Profession, so an element of another type throws
                // ClassCastException.
                __employees = bundle.getParcelableArray("employees")?.map { it as Profession }?.toTypedArray()

                if (__employees == null) {
                    throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
            }
            return DirectoryProfessionEmployeesFragmentArgs(__employees)
        }
    }
}
