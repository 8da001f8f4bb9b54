/*
 * Holds the navigation arguments for the contract details screen and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when contractId or applicationWorkFlowType is absent.
 * isReview falls back to false when absent, which matches the constructor default.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentContractDetailsArgs(
    val contractId: Long,
    val applicationWorkFlowType: ApplicationTypeKey,
    val isReview: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentContractDetailsArgs {
            // Setting the class loader lets bundle.get unmarshal an ApplicationTypeKey stored as a
            // Parcelable or Serializable.
            bundle.classLoader = FragmentContractDetailsArgs::class.java.classLoader
            val __contractId : Long
            // The key check is needed because getLong returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getLong("contractId")
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val __applicationWorkFlowType : ApplicationTypeKey?
            if (bundle.containsKey("applicationWorkFlowType")) {
                // The check runs reflectively at runtime. If ApplicationTypeKey implements neither
                // interface, reading fails with UnsupportedOperationException even though the key
                // is present.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    __applicationWorkFlowType =
                            bundle.get("applicationWorkFlowType") as ApplicationTypeKey?
                    if (__applicationWorkFlowType == null) {
                        throw
                                IllegalArgumentException("Argument \"applicationWorkFlowType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"applicationWorkFlowType\" is missing and does not have an android:defaultValue")
            }
            val __isReview : Boolean
            if (bundle.containsKey("isReview")) {
                __isReview = bundle.getBoolean("isReview")
            } else {
                __isReview = false
            }
            return FragmentContractDetailsArgs(__contractId, __applicationWorkFlowType,
                    __isReview)
        }
    }
}
