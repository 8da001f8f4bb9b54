/*
 * Rebuilds this screen's navigation arguments from a Bundle. applicationTypeKey and
 * applicationNumber are required and non-null, so fromBundle throws IllegalArgumentException when
 * either is missing or holds null. applicationId is optional and falls back to -1L, the same as
 * the constructor default.
 */
package ae.mitevel.dari.features.payment.permitsuccess

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentPermitSuccessArgs(
    val applicationTypeKey: ApplicationTypeKey,
    val applicationNumber: String,
    val applicationId:  Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPermitSuccessArgs {
            // The class loader is set first so that Parcelable or Serializable values stored in
            // the bundle can be read back as this app's own classes.
            bundle.classLoader = FragmentPermitSuccessArgs::class.java.classLoader
            val __applicationTypeKey : ApplicationTypeKey?
            if (bundle.containsKey("applicationTypeKey")) {
                // ApplicationTypeKey must be Parcelable or Serializable to be kept in a Bundle;
                // otherwise UnsupportedOperationException is thrown and no value is read.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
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
            // For example, a bundle without the applicationId key yields -1L, while a bundle
            // holding 42L under that key yields 42L.
            val __applicationId =  if (bundle.containsKey("applicationId")) {
                bundle.getLong("applicationId")
            } else {
                -1L
            }

            val __applicationNumber: String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            return FragmentPermitSuccessArgs(__applicationTypeKey, __applicationNumber, __applicationId)
        }
    }
}
