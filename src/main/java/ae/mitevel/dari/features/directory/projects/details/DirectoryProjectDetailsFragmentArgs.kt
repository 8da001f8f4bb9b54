/*
 * Holds the single navigation argument of the project details screen and rebuilds it from a
 * Bundle.
 */
package ae.mitevel.dari.features.directory.projects.details

import android.os.Bundle

import androidx.navigation.NavArgs

data class DirectoryProjectDetailsFragmentArgs(
    val projectId: Long = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectoryProjectDetailsFragmentArgs {
            bundle.classLoader = DirectoryProjectDetailsFragmentArgs::class.java.classLoader
            val __projectId : Long
            // A missing projectId key falls back to -1, matching the constructor default, rather
            // than the 0 that getLong returns for an absent key.
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getLong("projectId")
            } else {
                __projectId = -1
            }
            return DirectoryProjectDetailsFragmentArgs(__projectId)
        }
    }
}
