/*
 * Carries this screen's navigation arguments: a required application type key and an optional
 * project id. `fromBundle` rebuilds them from a Bundle and throws if the key is missing, null or
 * of a type that cannot be stored in a Bundle.
 */
package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentOffPlanRegistrationArgs(
    val applicationTypeKey: ApplicationTypeKey,
    val elmsProjectId: Long = -1
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentOffPlanRegistrationArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = FragmentOffPlanRegistrationArgs::class.java.classLoader
            val __applicationTypeKey: ApplicationTypeKey?
            if (bundle.containsKey("applicationTypeKey")) {
                // The value is read and cast only when the type is Parcelable or Serializable;
                // otherwise an UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)
                ) {
                    __applicationTypeKey =
                        bundle.get("applicationTypeKey") as ApplicationTypeKey?
                    if (__applicationTypeKey == null) {
                        throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        ApplicationTypeKey::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            // The `containsKey` check keeps the -1 default, since `getLong` returns 0 when the key
            // is absent.
            val __elmsProjectId = if (bundle.containsKey("elmsProjectId")) {
                bundle.getLong("elmsProjectId")
            } else -1L
            return FragmentOffPlanRegistrationArgs(
                applicationTypeKey = __applicationTypeKey,
                elmsProjectId = __elmsProjectId
            )
        }
    }
}
