/*
 * Holds the project id and name that the progress history screen needs and rebuilds them from a
 * Bundle, throwing IllegalArgumentException when either is missing.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

import android.os.Bundle

import androidx.navigation.NavArgs

data class FragmentProjectProgressHistoryArgs(
    val projectId: Long,
    val projectName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentProjectProgressHistoryArgs {
            // Sets the class loader so that the bundle's contents are read with this class's
            // loader.
            bundle.classLoader = FragmentProjectProgressHistoryArgs::class.java.classLoader
            val __projectId : Long
            // getLong returns 0 for an absent key, so the key has to be checked first to tell a
            // missing id apart from a real 0.
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getLong("projectId")
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __projectName : String?
            if (bundle.containsKey("projectName")) {
                __projectName = bundle.getString("projectName")
                // A key that is present but null is still rejected, because projectName is
                // non-null.
                if (__projectName == null) {
                    throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
            }
            return FragmentProjectProgressHistoryArgs(__projectId, __projectName)
        }
    }
}
