/*
 * Rebuilds this screen's two navigation arguments from a Bundle. Neither argument has a default,
 * so fromBundle fails with IllegalArgumentException when a key is missing or when projectName is
 * null.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

import android.os.Bundle

import androidx.navigation.NavArgs

data class FragmentChargeHistoryArgs(
    val projectId: Long,
    val projectName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentChargeHistoryArgs {
            // Sets the class loader that the bundle uses to read back any stored values.
            bundle.setClassLoader(FragmentChargeHistoryArgs::class.java.classLoader)
            val projectId: Long
            // Checks for the key first, because getLong returns 0 for a missing key, which would
            // otherwise pass as a real project id.
            if (bundle.containsKey("projectId")) {
                projectId = bundle.getLong("projectId")
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }

            val projectName: String
            if (bundle.containsKey("projectName")) {
                projectName = bundle.getString("projectName")
                    ?: throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
            }

            return FragmentChargeHistoryArgs(projectId, projectName)
        }
    }
}
