/*
 * Turns the review screen's Bundle into typed arguments. fromBundle reads the five keys in
 * declaration order and throws IllegalArgumentException at the first key that is missing, so every
 * key is required and none has a default. The String and ApplicationTypeKey arguments also fail
 * when their key is present but holds null.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentApplicationReviewArgs(
    val applicationID: Long,
    val contractId: Long,
    val applicationStep: String,
    val applicationWorkFlowType: ApplicationTypeKey,
    val isOpenedFromTasks: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentApplicationReviewArgs {
            // This is set before any read so that the bundle unparcels a custom Parcelable value
            // with this module's class loader rather than a default one.
            bundle.classLoader = FragmentApplicationReviewArgs::class.java.classLoader
            val __applicationID : Long
            if (bundle.containsKey("applicationID")) {
                // getLong yields 0 for an absent key, so the containsKey check above is what turns
                // a missing ID into an error instead of a silent 0.
                __applicationID = bundle.getLong("applicationID")
            } else {
                throw IllegalArgumentException("Required argument \"applicationID\" is missing and does not have an android:defaultValue")
            }
            val __contractId : Long
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getLong("contractId")
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val __applicationStep : String?
            if (bundle.containsKey("applicationStep")) {
                __applicationStep = bundle.getString("applicationStep")
                if (__applicationStep == null) {
                    throw IllegalArgumentException("Argument \"applicationStep\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationStep\" is missing and does not have an android:defaultValue")
            }
            val __applicationWorkFlowType : ApplicationTypeKey?
            if (bundle.containsKey("applicationWorkFlowType")) {
                // The check is on the class, not the value, so it gives the same result on every
                // call; an enum passes because it is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    // The nullable cast lets a stored null reach the null check below, while a
                    // value of another type throws ClassCastException here.
                    __applicationWorkFlowType = bundle.get("applicationWorkFlowType") as ApplicationTypeKey?
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationWorkFlowType == null) {
                    throw IllegalArgumentException("Argument \"applicationWorkFlowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationWorkFlowType\" is missing and does not have an android:defaultValue")
            }
            val __isOpenedFromTasks : Boolean
            if (bundle.containsKey("isOpenedFromTasks")) {
                // getBoolean yields false when the key is absent, which would look like a real
                // value, so the containsKey check is needed here as it is for the ID.
                __isOpenedFromTasks = bundle.getBoolean("isOpenedFromTasks")
            } else {
                throw IllegalArgumentException("Required argument \"isOpenedFromTasks\" is missing and does not have an android:defaultValue")
            }
            return FragmentApplicationReviewArgs(__applicationID, __contractId, __applicationStep,
                    __applicationWorkFlowType, __isOpenedFromTasks)
        }
    }
}
