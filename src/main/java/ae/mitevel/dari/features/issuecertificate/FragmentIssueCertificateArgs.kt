/*
 * Holds the navigation arguments for the issue-certificate fragment and rebuilds them from a
 * Bundle. fromBundle reads the two Long ids and uses -1 for each key that is absent. It then
 * requires applicationType and throws if that key is missing or holds null. equals, hashCode and
 * toString each use all three fields, so two instances with equal values compare and hash the
 * same.
 */
package ae.mitevel.dari.features.issuecertificate

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class FragmentIssueCertificateArgs(
    val applicationType: ApplicationTypeKey,
    val applicationID: Long = -1,
    val propertyId: Long = -1
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentIssueCertificateArgs {
            // Sets the class loader first so that the ApplicationTypeKey object stored in the
            // bundle can be unmarshalled when it is read below.
            bundle.setClassLoader(FragmentIssueCertificateArgs::class.java.classLoader)
            val applicationID = if (bundle.containsKey("applicationID")) {
                bundle.getLong("applicationID")
            } else {
                -1L
            }
            val propertyId = if (bundle.containsKey("propertyId")) {
                bundle.getLong("propertyId")
            } else {
                -1L
            }
            val applicationType = if (bundle.containsKey("applicationType")) {
                // Checks that ApplicationTypeKey is Parcelable or Serializable. If it is neither,
                // an UnsupportedOperationException is thrown before the bundle value is read.
                if (!Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null fails with the same exception type as a
                // missing key, because the field is non-null.
                bundle.get("applicationType") as ApplicationTypeKey?
                    ?: throw IllegalArgumentException(
                        "Argument \"applicationType\" is marked as non-null but was passed a null value."
                    )
            } else throw IllegalArgumentException(
                "Required argument \"applicationType\" is missing and does not have an android:defaultValue"
            )
            return FragmentIssueCertificateArgs(applicationType, applicationID, propertyId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentIssueCertificateArgs) return false

        if (applicationType != other.applicationType) return false
        if (applicationID != other.applicationID) return false
        return propertyId == other.propertyId
    }

    override fun hashCode(): Int {
        // Folds all three fields with multiplier 31, matching the fields equals compares.
        var result = applicationType.hashCode()
        result = 31 * result + applicationID.hashCode()
        result = 31 * result + propertyId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FragmentIssueCertificateArgs(applicationType=$applicationType, applicationID=$applicationID, propertyId=$propertyId)"
    }
}
