/*
 * Holds the typed navigation arguments for the rent payment success screen and rebuilds them from
 * an Android Bundle. fromBundle reads each key in turn and throws at the first one that is
 * missing, or null where a value is required, so a built object always has every value. equals,
 * hashCode and toString are written out by hand so that the summaryFields array is treated by its
 * contents.
 */
package ae.mitevel.dari.features.application.rentPayment.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class RentPaymentSuccessFragmentArgs(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentPaymentSuccessFragmentArgs) return false

        if (applicationId != other.applicationId) return false
        if (applicationNumber != other.applicationNumber) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cta != other.cta) return false
        // contentEquals compares element by element; the default data-class equals would compare
        // array references, so equal contents would still count as different.
        if (!summaryFields.contentEquals(other.summaryFields)) return false
        if (applicationType != other.applicationType) return false

        return true
    }

    /**
     * Fields are combined in the same order as in equals, with multiplier 31, so equal instances
     * get equal hashes; for example, an applicationId of 5 starts result at 5, and the next step
     * gives 31 * 5 + applicationNumber.hashCode().
     */
    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        result = 31 * result + applicationNumber.hashCode()
        // The Kotlin hashCode extension on a nullable String gives 0 for null, so a null title,
        // description or cta hashes without throwing.
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + cta.hashCode()
        // contentHashCode matches the contentEquals check above, so two arrays with the same
        // elements hash alike.
        result = 31 * result + summaryFields.contentHashCode()
        result = 31 * result + applicationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "RentPaymentSuccessFragmentArgs(applicationId=$applicationId, applicationNumber=$applicationNumber, " +
                "title=$title, description=$description, cta=$cta, summaryFields=${summaryFields.contentToString()}, " +
                "applicationType=$applicationType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RentPaymentSuccessFragmentArgs {
            // The bundle gets this app's class loader so that it can unparcel ApplicationField and
            // ApplicationType values.
            bundle.classLoader = RentPaymentSuccessFragmentArgs::class.java.classLoader
            val __applicationId : Long
            // getLong returns 0 for an absent key, so the key is checked first to tell a missing
            // id from a real 0.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __applicationNumber : String?
            if (bundle.containsKey("applicationNumber")) {
                __applicationNumber = bundle.getString("applicationNumber")
                // The key can be present with a null value; the non-null property rejects that
                // case here.
                if (__applicationNumber == null) {
                    throw IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
            }
            // title, description and cta accept a null value, but each key must still be present
            // in the bundle.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __cta : String?
            if (bundle.containsKey("cta")) {
                __cta = bundle.getString("cta")
            } else {
                throw IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
            }
            val __summaryFields : Array<ApplicationField>?
            if (bundle.containsKey("summaryFields")) {
                // The parcelable array is cast item by item. A stored null array makes the whole
                // chain null, and an item that is not an ApplicationField fails the cast with an
                // exception.
                __summaryFields = bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }?.toTypedArray()
                if (__summaryFields == null) {
                    throw IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
            }
            val __applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // The check is made on the class, not the value, so it picks the same branch on
                // every call; an enum type passes because Kotlin enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // bundle.get returns the value untyped; the nullable cast lets the check below
                    // report a null with its own message.
                    __applicationType = bundle.get("applicationType") as ApplicationType?
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__applicationType == null) {
                    throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let the nullable locals smart-cast to the non-null constructor
            // parameters.
            return RentPaymentSuccessFragmentArgs(__applicationId, __applicationNumber, __title, __description, __cta, __summaryFields, __applicationType)
        }
    }
}
