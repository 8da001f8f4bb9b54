/*
 * Rebuilds the arguments for the application property screen from a Bundle. fromBundle reads each
 * key in turn. applicationType is required and must not be null. applicationId and contractId fall
 * back to -1L, and building falls back to null, when their keys are absent. The keys and defaults
 * match those written by the arguments getter of ActionApplicationBuildingToUnitDetails, so a
 * Bundle built there reads back into an equal instance.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

/**
 * These defaults are the same ones fromBundle uses when a key is missing, so building an instance
 * directly agrees with reading an empty optional Bundle.
 */
data class FragmentApplicationPropertyArgs(
    val applicationType: ApplicationType,
    val applicationId: Long = -1L,
    val contractId: Long = -1L,
    val building: ApplicationUnitData? = null
) : NavArgs {
    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentApplicationPropertyArgs {
            // The class loader is set before any read so the Bundle can unparcel ApplicationType
            // and ApplicationUnitData, which are this app's own classes.
            bundle.classLoader = FragmentApplicationPropertyArgs::class.java.classLoader
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // The type check runs before the read, so a type that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(ApplicationType::class.java)
                ) {
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so the non-null constructor
                // parameter never receives null.
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val __applicationId : Long
            // Only key presence decides the fallback: a stored 0L stays 0L, and only a missing key
            // gives -1L.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            val __contractId : Long
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getLong("contractId")
            } else {
                __contractId = -1L
            }
            // Unlike applicationType, building is optional: a missing key and a stored null both
            // give null.
            val __building : ApplicationUnitData?
            if (bundle.containsKey("building")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationUnitData::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(ApplicationUnitData::class.java)
                ) {
                    __building = bundle.get("building") as ApplicationUnitData?
                } else {
                    throw UnsupportedOperationException(ApplicationUnitData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __building = null
            }
            return FragmentApplicationPropertyArgs(__applicationType, __applicationId, __contractId,
                    __building)
        }
    }
}
