/*
 * Rebuilds this screen's three navigation arguments from a Bundle and accepts no defaults. A key
 * that is missing, or a value that is null, throws IllegalArgumentException rather than producing
 * a partly filled object. applicationTypeKey is accepted only if its type is Parcelable or
 * Serializable.
 */
package ae.mitevel.dari.features.contractaccepted

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentContractAcceptedArgs(
    val applicationId: Long,
    val currentApplicationStep: String,
    val applicationTypeKey: ApplicationTypeKey,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentContractAcceptedArgs {
            // Points the bundle at this class's loader so that a Parcelable or Serializable
            // applicationTypeKey can be unmarshalled.
            bundle.classLoader = FragmentContractAcceptedArgs::class.java.classLoader
            val __applicationId : Long
            // The key is checked first because getLong returns 0 for an absent key, and that
            // cannot be told apart from a real ID of 0.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __currentApplicationStep : String?
            if (bundle.containsKey("currentApplicationStep")) {
                // A key can be present with a null value, so a non-null value is confirmed after
                // reading.
                __currentApplicationStep = bundle.getString("currentApplicationStep")
                if (__currentApplicationStep == null) {
                    throw IllegalArgumentException("Argument \"currentApplicationStep\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentApplicationStep\" is missing and does not have an android:defaultValue")
            }
            val __applicationTypeKey : ApplicationTypeKey?
            if (bundle.containsKey("applicationTypeKey")) {
                // This type check depends only on ApplicationTypeKey, so for a given build it
                // always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationTypeKey == null) {
                    throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            // Both checked values are smart-cast to non-null here, which matches the data class's
            // non-null properties.
            return FragmentContractAcceptedArgs(__applicationId, __currentApplicationStep,
                    __applicationTypeKey)
        }
    }
}
