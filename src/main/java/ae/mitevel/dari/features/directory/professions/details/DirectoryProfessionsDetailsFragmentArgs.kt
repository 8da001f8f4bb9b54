/*
 * Navigation arguments for the profession details screen, holding the id to load. fromBundle reads
 * the id from a Bundle and rejects a bundle that lacks it.
 */
package ae.mitevel.dari.features.directory.professions.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DirectoryProfessionsDetailsFragmentArgs(
    val professionId: Long

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectoryProfessionsDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader =
                DirectoryProfessionsDetailsFragmentArgs::class.java.classLoader
            // The key must be present. getLong alone would return 0 for a missing key, so an
            // absent id throws instead of silently loading id 0.
            val professionId: Long = if (bundle.containsKey("professionId")) {
                bundle.getLong("professionId")
            } else {
                throw IllegalArgumentException("Required argument \"professionId\" is missing and does not have an android:defaultValue")
            }

            return DirectoryProfessionsDetailsFragmentArgs(
                professionId = professionId
            )
        }
    }
}
