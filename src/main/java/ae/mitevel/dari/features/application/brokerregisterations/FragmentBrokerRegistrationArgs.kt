/*
 * Holds the broker registration screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads three values. The application type key is required. The document validation
 * issues and the application id are optional. A missing id falls back to -1L, which matches the
 * constructor default.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class FragmentBrokerRegistrationArgs(
    val applicationTypeKey: ApplicationTypeKey,
    val documentErrors: Array<DocumentsValidationIssues>? = null,
    val applicationId: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBrokerRegistrationArgs {
            // Setting the class loader lets the bundle unmarshal Parcelable or Serializable values
            // whose classes belong to this app.
            bundle.classLoader = FragmentBrokerRegistrationArgs::class.java.classLoader
            val __applicationTypeKey : ApplicationTypeKey?
            if (bundle.containsKey("applicationTypeKey")) {
                // A get-and-cast is only allowed when the key type can be stored in a Bundle; any
                // other type throws UnsupportedOperationException before the value is read.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    __applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // just like a missing key.
                if (__applicationTypeKey == null) {
                    throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            val __documentErrors : Array<DocumentsValidationIssues>?
            if (bundle.containsKey("documentErrors")) {
                // getParcelableArray returns untyped Parcelables, so each element is cast into a
                // new typed array; an element of another type throws ClassCastException.
                val parcelables = bundle.getParcelableArray("documentErrors")
                if (parcelables != null) {
                    __documentErrors = Array(parcelables.size) {
                        parcelables[it] as DocumentsValidationIssues
                    }
                } else {
                    // A null array and an absent key both leave documentErrors as null.
                    __documentErrors = null
                }
            } else {
                __documentErrors = null
            }
            val __applicationId : Long
            // For example, with no applicationId key the result is -1L, which
            // BrokerRegistrationViewModelFactory later turns into a null id.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            return FragmentBrokerRegistrationArgs(__applicationTypeKey, __documentErrors,
                    __applicationId)
        }
    }
}
