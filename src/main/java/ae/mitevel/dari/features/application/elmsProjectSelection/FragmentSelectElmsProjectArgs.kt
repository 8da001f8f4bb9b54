/*
 * Holds the navigation arguments for the ELMS project selection screen and rebuilds them from a
 * Bundle. fromBundle reads each key and casts the stored value to its type. A key that is present
 * but holds null throws IllegalArgumentException. If the key is absent, openMode falls back to
 * NONE, while applicationTypeKey must be present.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * applicationTypeKey has no default and must always be supplied; openMode defaults to NONE both
 * here and in fromBundle.
 */
data class FragmentSelectElmsProjectArgs(
    val applicationTypeKey: ApplicationTypeKey,
    val openMode: ProjectListOpenMode = ProjectListOpenMode.NONE
): NavArgs {

    companion object{

        @JvmStatic
        fun fromBundle(bundle: Bundle)
                : FragmentSelectElmsProjectArgs {
            // Points the bundle at this class's loader so values of the app's own types can be
            // unmarshalled before get is called.
            bundle.setClassLoader(FragmentSelectElmsProjectArgs::class.java.classLoader)
            return FragmentSelectElmsProjectArgs(
                openMode = if (bundle.containsKey("openMode")) {
                    // Checks that the type can be stored in a Bundle at all; if not, it throws
                    // UnsupportedOperationException instead of attempting the cast.
                    if (Parcelable::class.java.isAssignableFrom(ProjectListOpenMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProjectListOpenMode::class.java)
                    ) {
                        bundle.get("openMode") as ProjectListOpenMode?
                            ?: throw IllegalArgumentException("Argument \"openMode\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(ProjectListOpenMode::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // A missing openMode key is not an error, unlike a stored null.
                    ProjectListOpenMode.NONE
                },
                applicationTypeKey = if (bundle.containsKey("applicationTypeKey")) {
                    if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)
                    ) {
                        bundle.get("applicationTypeKey") as ApplicationTypeKey?
                            ?: throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(ApplicationTypeKey::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // A missing applicationTypeKey is an error, because no default exists for it.
                    throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
