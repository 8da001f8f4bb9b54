/*
 * Holds the navigation arguments for the permit success screen and rebuilds them from a Bundle.
 * fromBundle reads the optional id, defaulting to -1, then validates and reads the two required
 * values. It throws when either required value is absent or mapped to null.
 */
package ae.mitevel.dari.features.application.success

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * equals is still generated from the three constructor properties, the same fields hashCode
 * combines, so equal instances always hash alike.
 */
data class FragmentPermitSuccessArgs(
    val applicationId: Long = -1L,
    val applicationTypeKey: ApplicationTypeKey,
    val applicationNumber: String,
) : NavArgs {

    // Hashed and printed in the order: type key, number, id
    override fun hashCode(): Int {
        var result = applicationTypeKey.hashCode()
        result = 31 * result + applicationNumber.hashCode()
        result = 31 * result + applicationId.hashCode()
        return result
    }

    override fun toString(): String =
        "FragmentPermitSuccessArgs(applicationTypeKey=$applicationTypeKey, applicationNumber=$applicationNumber, applicationId=$applicationId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPermitSuccessArgs {
            // Set before any read so the Bundle can unparcel the ApplicationTypeKey class with
            // this class's loader.
            bundle.setClassLoader(FragmentPermitSuccessArgs::class.java.classLoader)
            val __applicationId: Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                __applicationId = -1L
            }
            if (!bundle.containsKey("applicationTypeKey")) {
                throw IllegalArgumentException("Required argument \"applicationTypeKey\" is missing and does not have an android:defaultValue")
            }
            // Checked before reading: the key's type must be Parcelable or Serializable to be
            // stored in a Bundle. Enums pass because every Kotlin enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) && !Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                throw UnsupportedOperationException(ApplicationTypeKey::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but mapped to null still fails here, so containsKey alone is
            // not enough.
            val __applicationTypeKey = bundle.get("applicationTypeKey") as ApplicationTypeKey?
            if (__applicationTypeKey == null) {
                throw IllegalArgumentException("Argument \"applicationTypeKey\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("applicationNumber")) {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            // The same rule applies here: a present but null string throws instead of producing a
            // number.
            val __applicationNumber = bundle.getString("applicationNumber")
                ?: throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
            return FragmentPermitSuccessArgs(__applicationId, __applicationTypeKey, __applicationNumber)
        }
    }
}
