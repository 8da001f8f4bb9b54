/*
 * Holds the typed navigation arguments of the lease success screen and rebuilds them from a
 * Bundle. fromBundle checks each key in turn and throws on the first one that is missing, or that
 * is null where the property is non-null, so a partial bundle never yields an instance. Because
 * summaryFields is an array, equality, hashing and text output are written by hand so that arrays
 * are compared by content.
 */
package ae.mitevel.dari.features.application.lease.sucess

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LeaseSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val hint: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
) : NavArgs {

    /**
     * UNCHECKED_CAST and DEPRECATION cover the casts on unparcelled values and the untyped
     * Bundle.get call used for applicationType.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaseSuccessFragmentArgs {
            // Setting the class loader lets the bundle unparcel ApplicationField and
            // ApplicationType values using the loader that knows this app's classes.
            bundle.classLoader = LeaseSuccessFragmentArgs::class.java.classLoader
            val applicationId: Long
            if (bundle.containsKey("applicationId")) {
                applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val applicationNumber: String
            // Unlike the nullable strings below, applicationNumber is rejected when its key is
            // present but holds null.
            if (bundle.containsKey("applicationNumber")) {
                applicationNumber = bundle.getString("applicationNumber")
                    ?: throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            // The nullable strings still require their key to be present; only the stored value
            // may be null. A bundle holding title = null passes, while one with no title key
            // throws.
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val description: String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }

            val cta: String?
            if (bundle.containsKey("cta")) {
                cta = bundle.getString("cta")
            } else {
                throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
            }
            val hint: String?
            if (bundle.containsKey("hint")) {
                hint = bundle.getString("hint")
            } else {
                throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
            }

            val summaryFields: Array<ApplicationField>?
            if (bundle.containsKey("summaryFields")) {
                // Each element is cast to ApplicationField, so an array holding any other
                // Parcelable fails with ClassCastException rather than IllegalArgumentException.
                summaryFields =
                    bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }
                        ?.toTypedArray()
                if (summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }


            val applicationType: ApplicationType
            if (bundle.containsKey("applicationType")) {
                // If ApplicationType is an enum, it is Serializable through Enum, so this check
                // passes.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(
                        ApplicationType::class.java
                    )
                ) {
                    // A stored value of another type makes this cast throw ClassCastException; a
                    // null value is rejected in the same way as applicationNumber.
                    applicationType = bundle.get("applicationType") as ApplicationType?
                        ?: throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            return LeaseSuccessFragmentArgs(
                applicationId,
                applicationNumber,
                title,
                description,
                cta,
                hint,
                summaryFields,
                applicationType
            )
        }
    }

    /**
     * Generated data-class equality would compare summaryFields by reference. This override
     * instead compares the arrays element by element with contentEquals, and compares the other
     * properties with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaseSuccessFragmentArgs) return false

        if (applicationId != other.applicationId) return false
        if (applicationNumber != other.applicationNumber) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cta != other.cta) return false
        if (hint != other.hint) return false
        return if (!summaryFields.contentEquals(other.summaryFields)) false else applicationType == other.applicationType
    }

    /**
     * Uses the same properties as equals, with contentHashCode for the array so that equal
     * instances hash alike; null strings contribute 0. For applicationId 1 the first step gives 1,
     * and the next gives 31 * 1 plus the hash of applicationNumber.
     */
    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        result = 31 * result + applicationNumber.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + summaryFields.contentHashCode()
        result = 31 * result + applicationType.hashCode()
        return result
    }

    /**
     * contentToString prints the array's elements instead of its identity hash.
     */
    override fun toString(): String {
        return "LeaseSuccessFragmentArgs(applicationId=$applicationId, applicationNumber=$applicationNumber, title=$title, description=$description, cta=$cta, hint=$hint, summaryFields=${summaryFields.contentToString()}, applicationType=$applicationType)"
    }
}
