/*
 * Holds the permit screen's navigation arguments and rebuilds them from a Bundle. The two Long ids
 * fall back to -1 when their keys are absent. applicationType must be present and non-null, or
 * fromBundle throws.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class PermitFragmentArgs(
    val applicationType: ApplicationType,
    val elmsProjectId: Long = -1,
    val applicationId: Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermitFragmentArgs {
            // The bundle gets this class's loader before any read, so it can unpack the
            // ApplicationType value.
            bundle.classLoader = PermitFragmentArgs::class.java.classLoader
            val __elmsProjectId : Long
            // An absent key yields -1, the same as the constructor default, while a stored 0 stays
            // 0.
            if (bundle.containsKey("elmsProjectId")) {
                __elmsProjectId = bundle.getLong("elmsProjectId")
            } else {
                __elmsProjectId = -1
            }
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1
            }
            // Only applicationType is required; a missing key throws IllegalArgumentException
            // before the type check below runs.
            if (!bundle.containsKey("applicationType")) {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                __applicationType = bundle.get("applicationType") as ApplicationType?
            } else {
                throw UnsupportedOperationException(ApplicationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but maps to null is rejected here.
            if (__applicationType == null) {
                throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
            }
            return PermitFragmentArgs(__applicationType, __elmsProjectId, __applicationId)
        }
    }
}
